/*
 * Process-wide, in-memory singleton that the fragment, the device helper and the receiver path use
 * to share battery readings, the charge-mode snapshot and the ready flag. Nothing here is
 * persisted, so every value returns to its default when the process restarts.
 */
package com.brivano.utils;

public class BatteryState {
    private static BatteryState instance;
    private int level;
    /**
     * Voltage 4.5 and temperature 30 are shown until the first receiver reading replaces them.
     */
    private float voltage = 4.5f;
    private float temperature = 30f;
    private boolean usbConnected;
    private boolean acConnected;
    private int targetBrightness;
    /**
     * ready is set by BatteryDeviceHelper.applyBrightness and gates the fragment's mode-3
     * reapplication at 95% or above.
     */
    private boolean ready, charging;

    private int chargeMode;

    private BatteryState() {
    }

    public static BatteryState getInstance(){
        if(instance==null){
            instance = new BatteryState();
        }
        return instance;
    }

    public int getLevel() {
        return level;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setCharging(boolean isCharging) {
        this.charging = isCharging;
    }

    public boolean isUsbConnected() {
        return usbConnected;
    }

    public void updateState(int level, boolean acConnected, boolean usbConnected) {
        this.level = level;
        this.acConnected = acConnected;
        this.usbConnected = usbConnected;
    }

    public void setTargetBrightness(int i) {
        this.targetBrightness = i;
    }

    public void setReady(boolean b) {
        this.ready = b;
    }

    public void setVoltage(float voltage) {
        this.voltage =  voltage;
    }

    public boolean isReady() {
        return ready;
    }

    public int getTargetBrightness() {
        return targetBrightness;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }
}
