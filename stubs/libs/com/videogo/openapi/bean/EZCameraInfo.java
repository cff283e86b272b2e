// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
package com.videogo.openapi.bean;

/**
 * One camera (channel) of a device.
 */
public class EZCameraInfo {
    private final String deviceSerial;
    private final int cameraNo;
    private int isShared;

    public EZCameraInfo(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }
}
