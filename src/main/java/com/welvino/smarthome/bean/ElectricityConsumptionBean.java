/*
 * Serializable device id with current-day and current-month values and a property, all strings.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class ElectricityConsumptionBean implements Serializable {

    public String deviceId;
    public String curDayValue;
    public String curMonthValue;
    public String property;
}
