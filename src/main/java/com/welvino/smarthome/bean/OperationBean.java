/*
 * Triple naming an endpoint, a property on it and the string value to apply.
 */
package com.welvino.smarthome.bean;

public class OperationBean {
    public String endpoint;
    public String property;
    public String value;
}
