/*
 * Describes each supported device kind with a numeric group, an English code, a Chinese label and,
 * for some sensors, drawable resource IDs for the off and on icons. Four constructors fill
 * different subsets of these fields. Any int a constructor does not set stays at Java's default of
 * 0, so both type and the icon IDs can be 0. Callers read the values through the getters, and
 * getEn falls back to the constant name when the English code is empty.
 */
package com.welvino.smarthome.model;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.welvino.smarthome.R;

public enum DeviceType {

    /**
     * RGB_LAMP and TIANGONG_RGB_LAMP share group 1 but have different English codes, "RGB_LAMP"
     * and "RGB_LAMP_RGB".
     */
    RGB_LAMP(1, "RGB_LAMP", "RGB彩灯"),
    TIANGONG_RGB_LAMP(1, "RGB_LAMP_RGB", "天工RGB彩灯"),
    SOS(2, "SOS", "紧急按钮", R.drawable.icon_sos_off, R.drawable.icon_sos_on),
    CONTACTSWITCH_SENSOR(2, "CONTACTSWITCH_SENSOR", "门磁传感器", R.drawable.icon_contactswitch_off, R.drawable.icon_contactswitch_on),
    CARBON_SENSOR(2, "CARBON_SENSOR", "一氧化碳传感器", R.drawable.icon_co_off, R.drawable.icon_co_on),
    SMOKE_SENSOR(2, "SMOKE_SENSOR", "烟雾传感器", R.drawable.icon_smoke_off, R.drawable.icon_smoke_on),
    MOTION_SENSOR(2, "MOTION_SENSOR", "人体传感器", R.drawable.icon_motion_off, R.drawable.icon_motion_on),
    /**
     * It has icons but uses the constructor without a group, so getType returns 0 here, while the
     * other icon-bearing sensors return 2.
     */
    MOTION_SENSOR_V2("MOTION_SENSOR_V2", "毫米波雷达", R.drawable.icon_radar_off, R.drawable.icon_radar_on),
    WATER_SENSOR(2, "WATER_SENSOR", "水位传感器", R.drawable.icon_water_off, R.drawable.icon_water_on),
    /**
     * The Chinese label is an empty string, and no fallback exists for cn.
     */
    GAS_SENSOR(2, "GAS_SENSOR", "", R.drawable.icon_gas_off, R.drawable.icon_gas_on),
    /**
     * Its group is set to 0 explicitly, which matches the default that constants built without a
     * group also get.
     */
    TEMPERATURE_AND_HUMIDITY_SENSOR(0, "TEMPERATURE_AND_HUMIDITY_SENSOR", "温湿度传感器"),
    SMART_PLUG(1, "SMART_PLUG", "智能插座"),
    MAINS_POWER_OUTLET(1, "MAINS_POWER_OUTLET", "电源插座"),
    DIMMER_SWITCH(1, "DIMMER_SWITCH", "调光开关"),
    LIGHT_SENSOR("LIGHT_SENSOR", "光照传感器"),

    INFRARED_CONTROL("INFRARED_CONTROL", "红外宝"),
    INFRARED_CONTROL_V2("INFRARED_CONTROL_V2", "红外宝"),


    /**
     * The English codes here are lower case, "gateway" and "gateway_v2", unlike most other codes
     * in this enum.
     */
    GATEWAY("gateway", "智能网关"),
    VENSI_GATEWAY("gateway_v2", "智能网关"),
    SIREN("SIREN", "声光报警器"),
    ON_OFF_SWITCH(1, "ON_OFF_SWITCH", "开关"),
    WINDOW_COVERING(1, "WINDOW_COVERING", "窗帘"),
    CURTAIN_MOTOR(1, "CURTAIN_MOTOR", "开合帘窗帘"),
    CURTAIN_MOTOR_V2(1, "CURTAIN_MOTOR_V2", "G6窗帘电机"),
    SCENE_SWITCH("SCENE_SWITCH", "情景开关"),
    WIRELESS_SCENE_SWITCH("WIRELESS_SCENE_SWITCH", "无线情景开关"),
    DOOR_LOCK("DOOR_LOCK", "门锁"),
    NEW_WIND_PANEL("NEW_WIND_PANEL", "新风面板"),
    THERMOSTAT(1, "THERMOSTAT", "温控器"),

    PM25("PM25", "PM2.5"),
    AIR_SENSOR("AIR_SENSOR", "空气盒子"),
    AIR_SENSOR_V2("AIR_SENSOR_V2", "海曼空气盒子"),
    CLOTHES_DRYER("CLOTHES_DRYER", "晾衣架"),
    /**
     * The English code "SLEEP_DETECTO" differs from the constant name. GAS and WATER likewise map
     * to "GAS_VALVE" and "WATER_VALVE", so match on getEn, not name().
     */
    SLEEP_BELT("SLEEP_DETECTO", "睡带"),
    GAS("GAS_VALVE", "燃气阀"),
    WATER("WATER_VALVE", "水阀"),
    RADAR_LAMP("RADAR_LAMP", "雷达灯"),
    AIR_CONDITION_GATEWAY("AIR_GATEWAY", "空调网关"),
    NEW_SWITCH("NEW_SWITCH", "新智能插座"),
    AIR_CONDITIONER(3, "AIR_CONDITIONER", "空调"),
    SMART_VALVE(1, "SMART_VALVE", "智能阀门控制器"),
    TV(3, "TV", "电视机"),
    STB(3, "STB", "机顶盒"),

    UNKNOWN("UNKNOWN", "未知");


    /**
     * The group values used are 0 to 3. Constants built without a group read 0.
     */
    private int type;
    private String en;
    private String cn;
    /**
     * This holds a drawable resource ID. It is 0 unless a four- or five-argument constructor set
     * it.
     */
    private int offIcon;
    private int onIcon;

    DeviceType(String en, String cn) {
        this.en = en;
        this.cn = cn;
    }

    DeviceType(int type, String en, String cn) {
        this.type = type;
        this.en = en;
        this.cn = cn;
    }

    DeviceType(String en, String cn, @DrawableRes int offIcon, @DrawableRes int onIcon) {
        this.en = en;
        this.cn = cn;
        this.offIcon = offIcon;
        this.onIcon = onIcon;
    }

    DeviceType(int type, String en, String cn, @DrawableRes int offIcon, @DrawableRes int onIcon) {
        this.type = type;
        this.en = en;
        this.cn = cn;
        this.offIcon = offIcon;
        this.onIcon = onIcon;
    }

    public String getEn() {
        // TextUtils.isEmpty treats both null and "" as empty. In either case the enum constant
        // name, for example "UNKNOWN", is returned instead.
        if (TextUtils.isEmpty(en))
            return name();
        return en;
    }

    public int getOnIcon() {
        return onIcon;
    }

    public int getOffIcon() {
        return offIcon;
    }

    public int getType() {
        return type;
    }
}
