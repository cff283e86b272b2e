/*
 * A single private msg_mode string behind a getter and a setter.
 */
package com.welvino.smarthome.bean;

public class JpushReceiveBean {

    private String msg_mode;

    public String getMsg_mode() {
        return msg_mode;
    }

    public void setMsg_mode(String msg_mode) {
        this.msg_mode = msg_mode;
    }
}
