/*
 * Response carrying a check code and a status, both boxed Integers that stay null when absent.
 */
package com.obmedor.arecycle.model;

public class ObtainCheckCodeResponseModel {
	private Integer checkcode;
	private Integer status;

	public Integer getCheckcode() {
		return checkcode;
	}

	public Integer getStatus() {
		return status;
	}

	public void setCheckcode(Integer checkcode) {
		this.checkcode = checkcode;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
