/*
 * Label text paired with a checked flag that starts false.
 */
package com.welvino.smarthome.bean;

public class TextCheckBean {
    public String text;
    public boolean check = false;
}
