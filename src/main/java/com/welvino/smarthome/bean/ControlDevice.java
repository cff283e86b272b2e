/*
 * Serializable record for a controlled device: its type, name, brand, ids, version, the tid, bid
 * and rid values, and a RemoteControl. Every field is public and also has a getter/setter pair, so
 * both kinds of access read and write the same state.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class ControlDevice implements Serializable {
    public RemoteControl remoteControl;
    /**
     * An int here, while DeviceVO.ControlDeviceBean holds a field of the same name as a String, so
     * copying between the two needs a conversion.
     */
    public int controlDeviceType;
    public String controlDeviceName;
    public String controlDeviceBrand;
    /**
     * Both ids are Strings here, whereas DeviceVO keeps its device ids as Long.
     */
    public String deviceId;
    public String homeDeviceId;
    public String version;
    public int tid;
    public int bid;
    public String rid;

    /**
     * The accessors only read or assign the field. The setter stores the caller's RemoteControl
     * reference itself, so later changes to that object show up here.
     */
    public RemoteControl getRemoteControl() {
        return remoteControl;
    }
    public void setRemoteControl(RemoteControl remoteControl) {
        this.remoteControl = remoteControl;
    }
    public int getControlDeviceType() {
        return controlDeviceType;
    }
    public void setControlDeviceType(int controlDeviceType) {
        this.controlDeviceType = controlDeviceType;
    }
    public String getControlDeviceName() {
        return controlDeviceName;
    }
    public void setControlDeviceName(String controlDeviceName) {
        this.controlDeviceName = controlDeviceName;
    }
    public String getControlDeviceBrand() {
        return controlDeviceBrand;
    }
    public void setControlDeviceBrand(String controlDeviceBrand) {
        this.controlDeviceBrand = controlDeviceBrand;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public String getHomeDeviceId() {
        return homeDeviceId;
    }
    public void setHomeDeviceId(String homeDeviceId) {
        this.homeDeviceId = homeDeviceId;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    public int getTid() {
        return tid;
    }
    public void setTid(int tid) {
        this.tid = tid;
    }
    public int getBid() {
        return bid;
    }
    public void setBid(int bid) {
        this.bid = bid;
    }
    public String getRid() {
        return rid;
    }
    public void setRid(String rid) {
        this.rid = rid;
    }
}
