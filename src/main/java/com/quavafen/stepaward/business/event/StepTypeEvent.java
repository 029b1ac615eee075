package com.quavafen.stepaward.business.event;

/** EventBus event: the way steps are counted changed to stepType. */
public class StepTypeEvent {

    private final int stepType;

    public StepTypeEvent(int stepType) {
        this.stepType = stepType;
    }

    public int getStepType() {
        return stepType;
    }
}
