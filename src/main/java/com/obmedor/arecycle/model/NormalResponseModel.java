/*
 * Simple response carrying a description text and a numeric status; both stay null until set.
 */
package com.obmedor.arecycle.model;

public class NormalResponseModel {
	private String desc;
	private Long status;

	public String getDesc() {
		return desc;
	}

	public Long getStatus() {
		return status;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setStatus(Long status) {
		this.status = status;
	}
}
