/*
 * EventBus message saying whether the device supports step counting; startStepCount posts one each
 * time init reports support.
 */
package com.obbevan.stepcounter.bean;

public class StepSupportEvent {
    private boolean isSupportStep;

    public boolean getIsSupportStep() {
        return isSupportStep;
    }

    public void setIsSupportStep(boolean supportStep) {
        isSupportStep = supportStep;
    }
}
