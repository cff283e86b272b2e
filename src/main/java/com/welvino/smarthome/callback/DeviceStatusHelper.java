/*
 * Reads on/off, online and type information out of DeviceVO data, and reorders family member
 * lists. Switch state comes from updateSwitchState. For plain switches it uses hasOnFunction; for
 * other devices it uses getProductFunctions plus isFunctionsOn. The result is stored in the shared
 * static switchOn. Value tests compare against DeviceStatus and ControlCommand constants, and
 * string lookups map names onto the DeviceType and DeviceProperty enums. putCurrentUserFirst uses
 * the logged-in user's mobile number from App to move that member to the front.
 */
package com.welvino.smarthome.callback;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.c.a.c.ValueUtils;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.Member;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;
import com.welvino.smarthome.model.DeviceType;

import java.util.Collections;
import java.util.List;

/**
 * Helper to get device status
 */

public final class DeviceStatusHelper {

    /**
     * Display suffixes: the degree Celsius sign and the percent sign.
     */
    public static String temperatureUnit = "\u2103";
    public static String percentUnit = "%";
    /**
     * Shared across all callers and overwritten by each updateSwitchState call, so it holds the
     * last device checked; it stays unchanged when that call returns false early.
     */
    public static boolean switchOn;

    /**
     * 获取设备的第一路功能集合
     */
    public static List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> getProductFunctions(DeviceVO vo) {
        List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = null;

        // Returns null, not an empty list, when anything on the path is missing, so callers must
        // null-check as updateSwitchState does.
        if (vo == null || vo.deviceEndpoints == null || vo.deviceEndpoints.size() == 0
                || vo.deviceEndpoints.get(0).productFunctions == null
                || vo.deviceEndpoints.get(0).productFunctions.size() == 0) {
            return productFunctions;
        }
        productFunctions = vo.deviceEndpoints.get(0).productFunctions;
        return productFunctions;
    }



    public static boolean updateSwitchState(DeviceVO vo) {
        // ON_OFF_SWITCH devices are checked across every endpoint; all other types look only at
        // the first endpoint's functions.
        if (TextUtils.equals(vo.deviceType, "ON_OFF_SWITCH")) {
            switchOn = hasOnFunction(vo);
        } else {
            List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions = getProductFunctions(vo);
            if (functions == null) {
                return false;
            }

            switchOn = isFunctionsOn(functions);
        }
        return switchOn;

    }

    public static boolean hasOnFunction(DeviceVO vo) {
        // Requires a non-null endpoint list; any single function value "01" on any endpoint makes
        // the device count as on.
        for (DeviceVO.DeviceEndpointsBean bean : vo.deviceEndpoints) {
            if (bean.productFunctions != null) {
                for (DeviceVO.DeviceEndpointsBean.ProductFunctionsBean functionsBean : bean.productFunctions) {
                    if (TextUtils.equals(functionsBean.value, "01")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isFunctionsOn(List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functionsList) {
        boolean isOn = false;
        // i lives outside the loop so that after it ends, i equals the list size when no switch or
        // thermostat-wind identifier was found. For example, identifiers [X, SWITCH_STATUS] stop
        // at i = 1.
        int i = 0;
        for (; i < functionsList.size(); i++) {
            // Every identifier checked before a match must be non-null.
            if (functionsList.get(i).identifier.equals(DeviceProperty.SWITCH_STATUS.getValue()) ||
                    functionsList.get(i).identifier.equals(DeviceProperty.THERMOSTAT_WIND_TYPE.getValue())) {
                break;
            }
        }
        if (i != functionsList.size()) {
            isOn = isActiveValue(functionsList.get(i).value, functionsList.get(i).identifier);
        }
        return isOn;
    }

    public static boolean isActiveValue(String value, String identifier) {
        // ON or YES count as active for any identifier; a null value matches neither and falls to
        // the later checks.
        if (DeviceStatus.ON.getValue().equals(value)) {
            return true;
        }
        if (DeviceStatus.YES.getValue().equals(value)) {
            return true;
        }
        //It's special for 恒温器开关
        if (identifier.equals(DeviceProperty.THERMOSTAT_WIND_TYPE.getValue())
                && (ControlCommand.COOL.getValue().equals(value) || ControlCommand.HOT.getValue().equals(value)
                || ControlCommand.AUTO.getValue().equals(value))) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isActiveValue, this has no thermostat case: only ON or YES count, and a null bean is
     * off.
     */
    public static boolean isOnFunction(DeviceVO.DeviceEndpointsBean.ProductFunctionsBean functionsBean) {
        if (functionsBean == null) {
            return false;
        }
        return isOnValue(functionsBean.value);
    }

    public static boolean isOnValue(String value) {
        if (DeviceStatus.ON.getValue().equals(value)) {
            return true;
        }
        if (DeviceStatus.YES.getValue().equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * 设备是否在线
     */
    public static boolean isOnline(DeviceVO vo) {
        if (vo == null) {
            return false;
        }
        // Only the ONLINE status counts; null or any other status is offline.
        return isOnlineStatus(vo.deviceStatus);
    }

    public static boolean isOnlineStatus(String status) {
        if (DeviceStatus.ONLINE.getValue().equals(status)) {
            return true;
        }

        return false;
    }

    /**
     * 获取设备的类型
     */
    public static DeviceType getDeviceType(DeviceVO vo) {
        if (vo == null) {
            return null;
        }
        return parseDeviceType(vo.deviceType);
    }

    /**
     * Empty, null or unmatched strings give UNKNOWN, while getDeviceType returns null only for a
     * null device.
     */
    public static DeviceType parseDeviceType(String deviceType) {
        if (TextUtils.isEmpty(deviceType)) {
            return DeviceType.UNKNOWN;
        }
        DeviceType type = DeviceType.UNKNOWN;
        try {
            DeviceType[] list = DeviceType.values();
            for (DeviceType eachType : list) {
                // Exact, case-sensitive match against each constant's getEn text, first match
                // wins.
                if (deviceType.equals(eachType.getEn())) {
                    return eachType;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return type;
    }

    public static DeviceProperty parseDeviceFunction(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        DeviceProperty type = null;
        try {
            DeviceProperty[] list = DeviceProperty.values();
            for (DeviceProperty eachType : list) {
                // Case-insensitive match on the constant name, so "switch_status" and
                // "SWITCH_STATUS" both give SWITCH_STATUS; empty or unmatched names give null.
                if (name.equalsIgnoreCase(eachType.name().toLowerCase())) {
                    return eachType;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return type;
    }

    /**
     * 把当前用户放在列表第一位
     */
    public static void putCurrentUserFirst(List<Member> members) {
        if (ValueUtils.isEmptyList(members)) {
            return;
        }
        // Nothing is reordered when the logged-in user has no mobile number.
        String phone = App.getInstance().getLoginUser().mobile;
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        for (int i = 0; i < members.size(); i++) {
            // The scan stops at the first member without a user, leaving the members after it
            // unchecked.
            if (members.get(i).getUser() == null) {
                return;
            }
            if (phone.equals(members.get(i).getUser().getMobile())) {
                // Swaps rather than shifts, so the displaced member moves to the match's slot. For
                // example, [A, B, me] becomes [me, B, A]. If the number matches twice, the later
                // match ends up first.
                Collections.swap(members, 0, i);
            }
        }
    }

}
