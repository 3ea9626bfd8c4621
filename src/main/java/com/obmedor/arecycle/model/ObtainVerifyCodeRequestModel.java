/*
 * Request for an SMS verification that pairs a phone number with a check code.
 */
package com.obmedor.arecycle.model;

public class ObtainVerifyCodeRequestModel {
	/**
	 * Defaults to checkSMS. Unlike in ObtainCheckCodeRequestModel, no constructor here replaces
	 * it; only setChecktype does.
	 */
	private String checktype = "checkSMS";
	private String mobile;
	private Integer checkcode;

	public ObtainVerifyCodeRequestModel() {
		super();
	}

	public ObtainVerifyCodeRequestModel(String mobile, Integer checkcode) {
		super();
		this.mobile = mobile;
		this.checkcode = checkcode;
	}

	public Integer getCheckcode() {
		return checkcode;
	}

	public String getChecktype() {
		return checktype;
	}

	public String getMobile() {
		return mobile;
	}

	public void setCheckcode(Integer checkcode) {
		this.checkcode = checkcode;
	}

	public void setChecktype(String checktype) {
		this.checktype = checktype;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
