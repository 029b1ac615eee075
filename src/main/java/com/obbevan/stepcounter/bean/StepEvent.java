/*
 * Data posted to EventBus and passed to OnStepCounterListener for each reading. It is copied from
 * a Step after the day correction, so todayStepNum already holds any reset or averaged value.
 */
package com.obbevan.stepcounter.bean;

public class StepEvent {

    private int sensorStepNum;
    /**
     * Same value sent in the widget broadcast and to MessageBus.
     */
    private int todayStepNum;

    private long currentTime;
    private long sensorTimestamp;

    public long getCurrentTime() {
        return currentTime;
    }


    public int getSensorStepNum() {
        return sensorStepNum;
    }

    public long getSensorTimestamp() {
        return sensorTimestamp;
    }

    public int getTodayStepNum() {
        return todayStepNum;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }


    public void setSensorStepNum(int sensorStepNum) {
        this.sensorStepNum = sensorStepNum;
    }

    public void setSensorTimestamp(long sensorTimestamp) {
        this.sensorTimestamp = sensorTimestamp;
    }

    public void setTodayStepNum(int todayStepNum) {
        this.todayStepNum = todayStepNum;
    }
}
