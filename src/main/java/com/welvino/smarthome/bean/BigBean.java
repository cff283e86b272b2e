/*
 * Serializable wrapper around a single list of DeviceVO.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

public class BigBean implements Serializable {
	public List<DeviceVO> vo;

}
