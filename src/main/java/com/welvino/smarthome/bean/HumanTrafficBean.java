package com.welvino.smarthome.bean;

/**
 * People counted coming in and going out, as reported at receiveTime.
 */
public class HumanTrafficBean {

    public int peopleIn;
    public int peopleOut;
    public String receiveTime;

    public int getPeopleIn() {
        return peopleIn;
    }

    public int getPeopleOut() {
        return peopleOut;
    }

    public String getReceiveTime() {
        return receiveTime;
    }
}
