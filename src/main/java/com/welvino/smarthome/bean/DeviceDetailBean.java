/*
 * Serializable status, nickname and name strings plus a list of DeviceVO entries.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceDetailBean implements Serializable {
    public String deviceStatus;
    public String deviceNick;
    public String deviceName;
    public List<DeviceVO> list;
}
