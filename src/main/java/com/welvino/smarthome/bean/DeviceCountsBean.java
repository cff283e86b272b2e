/*
 * Total and online counts as ints, both zero until assigned.
 */
package com.welvino.smarthome.bean;

public class DeviceCountsBean {
    public int totalCounts;
    public int onlineCounts;
}
