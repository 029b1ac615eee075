/*
 * Mutable holder for one sensor reading that SensorStepUtils hands to the step listener. It
 * carries the raw sensor total and its time, the previous total and time used to detect a day
 * change, and today's count. startStepCount may overwrite today's count while correcting a day
 * change.
 */
package com.obbevan.stepcounter.bean;

public class Step {
    private int sensorStepNum;
    private int todayStepNum;
    /**
     * Sensor total at the last saved reading; subtracted from sensorStepNum to spread steps over
     * missed days.
     */
    private int preStepNum;

    private long currentTime;
    private long sensorTimestamp;
    /**
     * Time of the last saved reading, compared with today to detect a new day.
     */
    private long preTime;

    public long getCurrentTime() {
        return currentTime;
    }

    public int getPreStepNum() {
        return preStepNum;
    }

    public long getPreTime() {
        return preTime;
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

    public void setPreStepNum(int preStepNum) {
        this.preStepNum = preStepNum;
    }

    public void setPreTime(long preTime) {
        this.preTime = preTime;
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
