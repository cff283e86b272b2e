package com.c.a.b.a;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A brand in the code library: its id and name.
 */
public class Brand implements Serializable {
	@Expose
	private int bid;
	@Expose
	private String name;

	public int getBid() {
		return bid;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "Brand [bid=" + bid + ", name=" + name + "]";
	}
}
