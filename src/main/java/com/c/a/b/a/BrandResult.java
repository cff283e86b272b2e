/*
 * Gson-mapped response holding an integer sm and a list of Brand entries in rs, both marked
 * @Expose so Gson keeps them when unannotated fields are excluded.
 */
package com.c.a.b.a;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class BrandResult implements Serializable{

	@Expose
	private int sm;
	
	@Expose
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
