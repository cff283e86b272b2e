/*
 * Checks a device material: pillow needs 0 to 6, Z4 needs 3 to 4, and every other type accepts any
 * value.
 */
package com.f.a.device;

public class DeviceValidator {

    public static boolean isMaterialValid(short deviceType, int material) {
        if (deviceType == DeviceType.DEVICE_TYPE_PILLOW.getType()) {
            return material >= 0 && material <= 6;
        }
        if (deviceType == DeviceType.DEVICE_TYPE_Z4.getType()) {
            return material >= 3 && material <= 4;
        }
        return true;
    }
}
