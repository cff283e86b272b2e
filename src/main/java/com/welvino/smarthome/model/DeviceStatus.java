package com.welvino.smarthome.model;

//构造器为private
public enum  DeviceStatus {

    /*sensor*/
    YES("01"),
    NO("00"),

    ONLINE("online"), //上线
    OFFLINE("offline"),//下线

    /*switch*/
    ON("01"),
    OFF("00"),

    /**
     * UP is "00" and DOWN is "01", the reverse of ON/OFF. YES/ON and NO/OFF also share values, so
     * a raw "01" cannot be mapped back to a single constant.
     */
    UP("00"),//开
    DOWN("01"),//关
    PAUSE("02"),//暂停

    ALLONOFF("all_on_off"),//全部开关

    UNDER_VOLTAGE("undervoltage"),//电压状态：欠压
    NORMAL_VOLTAGE("normal_voltage"); //电压状态：正常

    private final String value;

    public String getValue() {
        return value;
    }

      DeviceStatus(String value) {
        this.value = value;
    }
}
