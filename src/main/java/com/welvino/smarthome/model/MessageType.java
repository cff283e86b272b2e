/*
 * Maps each kind of message to the lowercase string returned by getType. ONLINE and OFFLINE carry
 * "online" and "offline", the same strings as DeviceStatus.ONLINE and DeviceStatus.OFFLINE.
 */
package com.welvino.smarthome.model;

/*消息类型*/
public enum MessageType {

    DEL_DEVICES("del_devices"),
    ACK("ack"),
    ADD_DEVICES("add_devices"),
    SENSOR_REPORT("sensor_report"),
    ACTION_REPORT("action_report"),

    ONLINE_REPORT("online_report"),
    REPORT_ON_TIME("report_on_time"), // 间歇性上报

    /*上线/下线*/
    ONLINE("online"),
    OFFLINE("offline"),

    ROOM("room"),

    POWER_REPORT("power_report"),//电源插座上报功率

    SCENE_OPEN_ADD("scene_open_add"),
    SCENE_OPEN_DELETE("scene_open_delete");

    private String type;

    MessageType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
