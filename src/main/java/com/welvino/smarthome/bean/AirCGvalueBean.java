/*
 * Serializable holder of a device name and an attribute value string.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class AirCGvalueBean implements Serializable {
    public String device_name;
    public String attribute_value;
}
