/*
 * Message payload for one home, carrying a type, a text and an int code. It also holds a list of
 * device ids, lists of changed and added devices, and one endpoint.
 */
package com.welvino.smarthome.bean;

import java.util.List;

public class ChangeDevices {

    public String msgType;
    public String msg;
    public int code;
    public String homeId;
    /**
     * This list holds bare Long ids, whereas the two lists below hold full DeviceVO objects.
     */
    public List<Long> homeDevices;
    public List<DeviceVO> changeHomeDevices;
    public List<DeviceVO> addHomeDevices;
    public SceneSwitchDeviceBean.HomeDeviceEndpointsBean homeDeviceEndpoint;

    @Override
    public String toString() {
        // Lists are printed through their own toString, so a long device list makes a long string.
        return "ChangeDevices{" +
                "msgType='" + msgType + '\'' +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                ", homeId='" + homeId + '\'' +
                ", homeDevices=" + homeDevices +
                ", changeHomeDevices=" + changeHomeDevices +
                ", addHomeDevices=" + addHomeDevices +
                ", homeDeviceEndpoint=" + homeDeviceEndpoint +
                '}';
    }
}
