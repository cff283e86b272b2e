package com.sdk.core.wifi;

/**
 * Id and firmware version a device reports during Wi-Fi configuration.
 */
public class DeviceInfo {

    private String deviceId;
    private String version;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "DeviceInfo{deviceId='" + deviceId + "', version='" + version + "'}";
    }
}
