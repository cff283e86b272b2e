/*
 * Serializable pair of a day's value and its triggerDay, both kept as strings.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

/**
 * 用电
 */
public class PowerStatisticsBean implements Serializable {

    public String dayValue;
    public String triggerDay;
}
