/*
 * Holds one scanned item's fields as strings.
 */
package com.dralaria.firingmanager.pandian.activity.bean;

public class CodeBean {
	String ckmc;
	String spbm;
	String splx;
	String sptm;
	String success;
	String wymms;
	public String getCkmc() {
		return ckmc;
	}
	public void setCkmc(String ckmc) {
		this.ckmc = ckmc;
	}
	public String getSpbm() {
		return spbm;
	}
	public void setSpbm(String spbm) {
		this.spbm = spbm;
	}
	public String getSplx() {
		return splx;
	}
	public void setSplx(String splx) {
		this.splx = splx;
	}
	public String getSptm() {
		return sptm;
	}
	public void setSptm(String sptm) {
		this.sptm = sptm;
	}
	public String getWymms() {
		return wymms;
	}
	public void setWymms(String wymms) {
		// A null argument is stored as an empty string.
		this.wymms = wymms==null?"":wymms;
	}
	public String getSuccess() {
		// Returns the text true only when success is exactly 1; null, 0 or anything else gives
		// false.
		return "1".equals(success)?"true":"false";
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
}
