/*
 * Batches items of type T into create, delete and update lists, plus a from string.
 */
package com.welvino.smarthome.bean;

import java.util.List;

public class UpdateDeviceVoBean<T> {

    public List<T> item2Create;
    public List<T> item2Delete;
    public List<T> item2Update;
    public String from;
}
