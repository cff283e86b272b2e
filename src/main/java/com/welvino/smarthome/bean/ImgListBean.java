/*
 * Serializable BaseBean with image type, URL, status, position and system type strings, two long
 * time fields and an int field.
 */
package com.welvino.smarthome.bean;

import com.welvino.smarthome.selection.BaseBean;

import java.io.Serializable;

public class ImgListBean extends BaseBean implements Serializable {
    public String imgType;
    public String imgUrl;
    public String status;
    public String position;
    public String sysType;
    public long createTime;
    public long updateTime;
    public int id;

}
