/*
 * Request asking for a check code for a phone number; checktype and mobile are sent as given.
 */
package com.obmedor.arecycle.model;

public class ObtainCheckCodeRequestModel {
	/**
	 * Defaults to CHECK_CODE, but the two-argument constructor overwrites it with its own
	 * argument, even when that argument is null.
	 */
	private String checktype = CHECK_CODE;
	private String mobile;

	public static final String CHECK_CODE = "checkcode";

	public ObtainCheckCodeRequestModel() {
		super();
	}

	public ObtainCheckCodeRequestModel(String checktype, String mobile) {
		super();
		this.checktype = checktype;
		this.mobile = mobile;
	}

	public String getChecktype() {
		return checktype;
	}

	public String getMobile() {
		return mobile;
	}

	public void setChecktype(String checktype) {
		this.checktype = checktype;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
