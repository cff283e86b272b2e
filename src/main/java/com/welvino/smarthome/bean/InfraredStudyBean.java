package com.welvino.smarthome.bean;

/**
 * Result code of an infrared learning step, carried in a device event.
 */
public class InfraredStudyBean {

    public String result;

    public String getResult() {
        return result;
    }
}
