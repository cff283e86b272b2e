package com.c.a.b.a;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One key of a remote control: the infrared source code it sends.
 */
public class CommandKey implements Serializable {
	@Expose
	private String srcCode;

	public String getSrcCode() {
		return srcCode;
	}
}
