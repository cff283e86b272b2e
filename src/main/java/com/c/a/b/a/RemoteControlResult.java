/*
 * Gson-mapped response pairing an integer sm with a list of RemoteControlCommandMap records in rs,
 * so each record's rc_command arrives as a name-to-CommandKey map.
 */
package com.c.a.b.a;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class RemoteControlResult implements Serializable{
	@Expose
	private int sm;
	
	@Expose
	private List<RemoteControlCommandMap> rs;

	public int getSm() {
		return sm;
	}

	public void setSm(int sm) {
		this.sm = sm;
	}



	public List<RemoteControlCommandMap> getRs() {
		return rs;
	}

	public void setRs(List<RemoteControlCommandMap> rs) {
		this.rs = rs;
	}

	@Override
	public String toString() {
		return "RemoteControlResult [sm=" + sm + ", rs=" + rs + "]";
	}
}
