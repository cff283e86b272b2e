package com.alnerex.cameralibrary.ui.util;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * Picks a camera of a device.
 */
public class CameraInfoUtils {

    /** The camera at the index in the device's camera list, or null when there is none. */
    public static EZCameraInfo getCameraInfo(EZDeviceInfo deviceInfo, int index) {
        if (deviceInfo == null || index < 0 || index >= deviceInfo.getCameraInfoList().size()) {
            return null;
        }
        return deviceInfo.getCameraInfoList().get(index);
    }
}
