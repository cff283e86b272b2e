/*
 * Maps each device attribute constant to a fixed string key, which getValue returns and which is
 * set once in the constructor. The keys do not follow one pattern. Most are lower snake case, but
 * CO2, VOC and Illuminance keep capitals, and peopleCnt and inOutCount are camel case. Several
 * keys also differ from the constant name: SIREN is "siren_on_off" and RADAR_LIGHT_BRIGHTNESS is
 * "lve". Any lookup or comparison against incoming keys must therefore use getValue rather than
 * name(), and must match case exactly.
 */
package com.welvino.smarthome.model;

/*属性*/
public enum DeviceProperty {

    /*==============================================传感器属性===========================================*/
    ALARM_ON("alarm_on"), //报警

    PERCENTAGE_OF_BATTERY_POWER("percentage_of_battery_power"), //电池电量百分比

    BATTERY_LEVEL("battery_level"),

    VOLTAGE_STATUS("voltage_status"), //电压状态
    VOLTAGE("voltage"), //当前电压
    ELECTRIC_CURRENT("electric_current"), //当前电流
    ELECTRICITY_CONSUMPTION("electricity_consumption"), //用电总量

    ANTI_DISMANTLING("anti_dismantling"),  //防拆

    SWITCH_STATUS("switch_status"), //开关状态

    SWITCH("switch"),

    WIND_SPEED("wind_speed"),

    TEMPERATURE("temperature"),
    HUMIDITY("humidity"),
    MODE("mode"),
    NEW_WIND_SPEED("new_wind_speed"),
    THERMOSTAT_WIND_SPEED("thermostat_wind_speed"),
    THERMOSTAT_WIND_TYPE("thermostat_wind_type"),

    //报警器
    SIREN("siren_on_off"),

    //其他
    OPEN("open"),
    /**
     * LOCK_STATE is the door lock attribute, whose key "lock_state" is separate from the plain
     * OPEN key above.
     */
    LOCK_STATE("lock_state"), //门锁状态
    PM25("pm25"),
    PM10("pm10"),
    PM100("pm100"),
    /**
     * Its key "add_devices" is the same string as MessageType.ADD_DEVICES, so the same text can
     * appear as both an attribute and a message type.
     */
    ADD_DEVICES("add_devices"), //添加子节点

    /*==============================================灯/开关属性===========================================*/
    BRIGHTNESS("brightness"),
    COLOR("color"),
    COLOR_SATURATION("color_saturation"),
    COLOR_TEMPERATURE("color_temperature"),
    LAMP_COLOR_TEMPERATURE("lamp_color_temperature"),
    LAMP_HSL("lamp_hsl"),
    RGB_COLOR("rgb_color"),
    RED("red"),
    GREEN("green"),
    BLUE("blue"),

    /**
     * 二氧化碳
     */
    CO2("CO2"), //二氧化碳
    /**
     * 挥发性有机物
     */
    VOC("VOC"), //挥发性有机物
    /**
     * 甲醛
     */
    FORMALDEHYDE("formaldehyde"), //甲醛
    /**
     * 光照强度
     */
    ILLUMINANCE("Illuminance"), //光照强度

    /**
     * TV/STB的operation
     */
    INFRARED_CONTROL("code_group_control"),
    /**
     * The two infrared entries share the "code_group_" prefix, one for sending a code group and
     * one for learning it.
     */
    INFRARED_STUDY("code_group_study"),

    /**
     * Room
     */
    LOCATION("location"),

    /** Clothes Dryer */
    RUN_MODE("run_mode"),
    LIGHTING("lighting"),
    DISINFECTION("disinfection"),
    AIR_DRYING("air_drying"),
    OVEN_DRYING("oven_drying"),

    /**
     * 实时睡眠数据
     */
    SLEEP_REAL_TIME("realtime_data"),

    /**
     * 实时人流量
     */
    HUMAN_TRAFFIC("peopleCnt"),

    /**
     * 实时人员统计
     */
    PEOPLE_COUNTING("inOutCount"),

    /**
     * 设置雷达感应灯亮度
     */
    RADAR_LIGHT_BRIGHTNESS("lve"),

    /*==============================================属性===========================================*/
    /**
     * 空调设备数量
     */
    AIR_DEVICES_NUMBERS("air_devices_numbers"),
    /**
     * The air-conditioning controller keys all start with "air_conditioning_controller_" and end
     * in the attribute being controlled: switch, mode, speed or temperature.
     */
    AIR_DEVICES_CONTROLLER("air_conditioning_controller_switch"),
    AIR_DEVICES_CONTROLLER_MODE("air_conditioning_controller_mode"),
    AIR_DEVICES_CONTROLLER_SPEED("air_conditioning_controller_speed"),
    AIR_DEVICES_CONTROLLER_TEMP("air_conditioning_controller_temperature"),

    SENSITIVITY("sensitivity"), //灵敏度等级
    CUSTOMIZE_SENSITIVITY("customize_sensitivity");//个性化的灵敏度

    /**
     * The key is final and there is no lookup from key to constant, so finding a constant from a
     * string means scanning values().
     */
    private final String value;

    public String getValue() {
        return value;
    }

    DeviceProperty(String value) {
        this.value = value;
    }
}
