package com.c.a.b.a;

import com.b.a.a.a_2;

import java.io.Serializable;
import java.util.List;

public class RemoteControlResult implements Serializable{
	@a_2
	private int sm;
	
	@a_2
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
