package com.welvino.smarthome.model;

/**
 * Administrative level of a region, as the geography service names it.
 */
public enum RegionLevel {

    PROVINCE("province"),
    CITY("city"),
    DISTRICT("district"),
    STREET("street");

    private final String value;

    RegionLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
