/*
 * Names control actions, some paired with a two-digit code string returned by getValue. Codes
 * repeat across groups, so "01" belongs to ON, LOW, UNLOCK and EXECUTE alike. Constants built with
 * the no-argument constructor, such as ADD_SCENE or SET_TEMPERATURE, return null.
 */
package com.welvino.smarthome.model;

/*控制命令*/
public enum ControlCommand {

    OFF("00"),
    ON("01"),
    STOP("02"),

    LOW("01"),
    MEDIUM("02"),
    HIGH("03"),
    AUTO("05"),

    LOCK("00"),
    UNLOCK("01"),

    COOL("03"),
    HOT("04"),

    /*控制场景*/
    ADD_SCENE,
    DEL_SCENE,
    CALL_SCENE,
    MODIFY_SCENE_NAME,

    /*控制灯/开关*/
    SET_LAMP_COLOR,
    SET_LAMP_BRIGHTNESS,
    SET_COLOR_TEMPERATURE,

    ADD_DEVICES,/*添加子节点*/
    DEL_DEVICES,/*删除子节点*/
    OPEN,/*开门*/

    /*温控器*/
    SET_TEMPERATURE,/*温度设置*/

    EXECUTE("01"),

    /**
     * Unlike the code-less constants above, NONE returns an empty string rather than null.
     */
    NONE(""); //默认

    String value;

    ControlCommand() {
    }

    ControlCommand(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
