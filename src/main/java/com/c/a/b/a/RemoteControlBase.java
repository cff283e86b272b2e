package com.c.a.b.a;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Fields shared by a remote control's entries in the code library: its id, name, device type
 * and model data.
 */
public class RemoteControlBase implements Serializable {
	@Expose
	protected String rid;
	@Expose
	protected String name;
	@Expose
	protected int tId;
	@Expose
	protected String beRmodel;
	@Expose
	protected String rmodel;
	@Expose
	protected String rdesc;
	@Expose
	protected int orderNo;
	@Expose
	protected int zip;
	@Expose
	protected int version;
	@Expose
	protected String codeset;

	public String getRid() {
		return rid;
	}

	public String getName() {
		return name;
	}

	public int gettId() {
		return tId;
	}

	public int getVersion() {
		return version;
	}
}
