/*
 * Enumerates device models by a short type code and a material number, groups them with static
 * predicates, and looks them up from a code or a "type-material" string. Enum constants are single
 * shared instances, yet material can be changed at run time, and so can the code of the custom
 * constant. A lookup or customType call therefore changes what every holder of that constant sees.
 */
package com.f.a.device;

import com.sdk.core.util.StringUtils;

/**
 * 设备类型
 */

public enum DeviceType {

    DEVICE_TYPE_PHONE(-1, 0),
    DEVICE_TYPE_NOX1(2, 0),
    DEVICE_TYPE_PILLOW(3, 0),
    DEVICE_TYPE_Z3(4, 0),
    DEVICE_TYPE_M600(8, 0),
    DEVICE_TYPE_Z2(9, 0),
    DEVICE_TYPE_SLEEPDOT(10, 0),
    DEVICE_TYPE_NOX_2B(11, 0),
    DEVICE_TYPE_NOX_2W(12, 0),
    DEVICE_TYPE_SLEEPDOT_502(16, 0),
    DEVICE_TYPE_SLEEPDOT_502T(17, 0),
    DEVICE_TYPE_Z4(22, 4),
    DEVICE_TYPE_NOX_SAW(23, 0),
    DEVICE_TYPE_NOX_SAB(24, 0),
    DEVICE_TYPE_Z4_TWB(26, 0),
    DEVICE_TYPE_Z4_TWP(27, 0),
    DEVICE_TYPE_EW_B(29, 0),
    DEVICE_TYPE_EW_W(30, 0),
    DEVICE_TYPE_BINATONE(33, 0),
    DEVICE_TYPE_P3(34, 3),
    /**
     * 32777 overflows the constructor's short cast, so getType returns 32777 - 65536 = -32759, and
     * lookups must pass that value.
     */
    DEVICE_TYPE_BIO(32777, 0),
    /**
     * Starts with code 0; setCustomType can overwrite its code and material.
     */
    DEVICE_TYPE_CUSTOM(0, 0);

    /**
     * 设备类型
     */
    private short deviceType;
    /**
     * 材质
     */
    private int material;

    /**
     * Narrows the int code to short, so codes above 32767 wrap to negative values.
     */
    DeviceType(int deviceType, int material) {
        this.deviceType = (short) deviceType;
        this.material = material;
    }

    public short getType() {
        return deviceType;
    }

    public void setMaterial(int material) {
        this.material = material;
    }

    public int getMaterial() {
        return material;
    }

    /**
     * Covers Z2, Z3, Z4, both Z4 TW variants, the pillow and the three sleepdot models;
     * isBleDevice tests exactly the same set.
     */
    public static boolean isMonitorDevice(DeviceType deviceType) {
        return isReston(deviceType) ||
                isPillow(deviceType) ||
                isSleepDot(deviceType);
    }

    /**
     * 心跳呼吸
     */
    public static boolean isHeartBreathDevice(DeviceType deviceType) {
        return isReston(deviceType) || isPillow(deviceType);
    }

    public static boolean isBleDevice(DeviceType deviceType) {
        return isReston(deviceType) ||
                isPillow(deviceType) ||
                isSleepDot(deviceType);
    }

    public static boolean isReston(DeviceType deviceType) {
        return isZ2(deviceType) || isZ3(deviceType) || isZ4(deviceType) || isZ4TW(deviceType);
    }

    public static boolean isZ2(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_Z2;
    }

    public static boolean isZ3(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_Z3;
    }

    public static boolean isZ4(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_Z4;
    }

    public static boolean isZ4TW(DeviceType deviceType) {
        return isZ4TWB(deviceType) || isZ4TWP(deviceType);
    }

    public static boolean isZ4TWB(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_Z4_TWB;
    }

    public static boolean isZ4TWP(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_Z4_TWP;
    }


    public static boolean isPillow(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_PILLOW;
    }

    public static boolean isSleepDot(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_SLEEPDOT ||
                deviceType == DEVICE_TYPE_SLEEPDOT_502 ||
                deviceType == DEVICE_TYPE_SLEEPDOT_502T;
    }

    public static boolean isNox1(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_NOX1;
    }

    public static boolean isNox2(DeviceType deviceType) {
        return isNox2B(deviceType) || isNox2W(deviceType);
    }

    public static boolean isNox2B(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_NOX_2B;
    }

    public static boolean isNox2W(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_NOX_2W;
    }

    public static boolean isNoxSA(DeviceType deviceType) {
        return isNoxSAB(deviceType) || isNoxSAW(deviceType);
    }

    public static boolean isNoxSAB(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_NOX_SAB;
    }

    public static boolean isNoxSAW(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_NOX_SAW;
    }

    public static boolean isP3(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_P3;
    }

    public static boolean isEWB(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_EW_B;
    }

    public static boolean isEWW(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_EW_W;
    }

    public static boolean isBIO(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_BIO;
    }

    public static boolean isM600(DeviceType deviceType) {
        return deviceType == DEVICE_TYPE_M600;
    }

    /**
     * Expects "type-material": "22-4" gives DEVICE_TYPE_Z4 with material 4, while "22-2" fails the
     * material check and gives null. A name that StringUtils.isValid rejects gives null, and
     * number parse errors from Short.valueOf or Integer.valueOf propagate.
     */
    public static DeviceType getDeviceType(String name) {

        if (StringUtils.isValid(name)) {
            String[] strings = name.split("-"); // 第一个是type 第二个是material
            return getDeviceType(Short.valueOf(strings[0]), Integer.valueOf(strings[1]));
        }
        return null;
    }

    /**
     * Passes material 0, so Z4, whose valid range is 3 to 4, is never found through this overload.
     */
    public static DeviceType getDeviceType(short deviceType) {
        return getDeviceType(deviceType, 0);
    }

    /**
     * Scans constants in declaration order and returns the first whose code matches and whose
     * material passes DeviceValidator, writing that material into the shared constant. Code 0
     * finds DEVICE_TYPE_CUSTOM while its code is still 0, and a code set by setCustomType finds it
     * unless an earlier constant shares that code. An unknown code yields null.
     */
    public static DeviceType getDeviceType(short deviceType, int material) {
        for (DeviceType type : DeviceType.values()) {
            if (type.getType() == deviceType && DeviceValidator.isMaterialValid(deviceType, material)) {
                type.setMaterial(material);
                return type;
            }
        }
        return null;
    }

    public static DeviceType customType(short deviceType) {
        return customType(deviceType, 0);
    }

    /**
     * Returns the one DEVICE_TYPE_CUSTOM instance after overwriting it, so after two calls with
     * different codes both callers hold the later code.
     */
    public static DeviceType customType(short deviceType, int material) {
        DeviceType customType = DEVICE_TYPE_CUSTOM;
        customType.setCustomType(deviceType, material);
        return customType;
    }

    public void setCustomType(short deviceType) {
        setCustomType(deviceType, 0);
    }

    /**
     * Only the custom constant changes; on any other constant the call does nothing.
     */
    public void setCustomType(short deviceType, int material) {
        if (this == DEVICE_TYPE_CUSTOM) {
            this.deviceType = deviceType;
            this.material = material;
        }
    }
}
