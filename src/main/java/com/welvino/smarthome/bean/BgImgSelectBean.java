/*
 * Serializable record of an image URL, type and id, all strings.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class BgImgSelectBean implements Serializable {
    public String imgUrl;
    public String imgType;
    public String imgId;
}
