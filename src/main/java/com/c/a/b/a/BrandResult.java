package com.c.a.b.a;

import com.b.a.a.a_2;

import java.io.Serializable;
import java.util.List;

public class BrandResult implements Serializable{

	@a_2
	private int sm;
	
	@a_2
	private List<Brand> rs;


	public int getSm() {
		return sm;
	}

	public void setSm(int sm) {
		this.sm = sm;
	}



	public List<Brand> getRs() {
		return rs;
	}

	public void setRs(List<Brand> rs) {
		this.rs = rs;
	}

	@Override
	public String toString() {
		return "BrandResult [sm=" + sm + ", rs=" + rs + "]";
	}
}
