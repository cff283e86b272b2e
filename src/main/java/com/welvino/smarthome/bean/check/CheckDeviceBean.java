/*
 * Holds one checked device's nickname, type and status as text. No field has a setter, so the
 * values can only be read.
 */
package com.welvino.smarthome.bean.check;

import java.io.Serializable;

/**
 * A device of the house under check.
 */
public class CheckDeviceBean implements Serializable {

    private String deviceNick;
    private String deviceType;
    private String deviceStatus;

    public String getDeviceNick() {
        return deviceNick;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }
}
