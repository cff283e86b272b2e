package com.welvino.smarthome.bean;

/**
 * Result code of an infrared match or send, carried in a device event.
 */
public class InfraredResultBean {

    public String result;

    public String getResult() {
        return result;
    }
}
