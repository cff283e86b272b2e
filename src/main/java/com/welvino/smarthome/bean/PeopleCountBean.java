/*
 * Serializable pair of in and out counts behind plain getters and setters.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class PeopleCountBean implements Serializable {

    /**
     * Both counts start at 0 and accept any int, negatives included; nothing here ties them
     * together.
     */
    private int peopleInCount;
    private int propleOutCount;

    public int getPeopleInCount() {
        return peopleInCount;
    }

    public void setPeopleInCount(int peopleInCount) {
        this.peopleInCount = peopleInCount;
    }

    public int getPropleOutCount() {
        return propleOutCount;
    }

    public void setPropleOutCount(int propleOutCount) {
        this.propleOutCount = propleOutCount;
    }
}
