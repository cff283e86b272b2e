/*
 * BaseBean subclass holding an image's type and URL strings; it is Serializable.
 */
package com.welvino.smarthome.bean;

import com.welvino.smarthome.selection.BaseBean;

import java.io.Serializable;

public class ImageBean extends BaseBean implements Serializable {
    public String imgType;
    public String imgUrl;
}
