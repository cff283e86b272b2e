package com.welvino.smarthome.bean;

/**
 * Live readings of a sleep belt.
 */
public class SleepRealTimeBean {

    public int heartRate;
    public int breathRate;

    public int getHeartRate() {
        return heartRate;
    }

    public int getBreathRate() {
        return breathRate;
    }
}
