package com.obmedor.arecycle.model;

/**
 * Registration reply. status 1 is success; desc is the server's message either way.
 */
public class RegisterResponseModel {
	private Long status;
	private String desc;

	public String getDesc() {
		return desc;
	}

	public Long getStatus() {
		return status;
	}
}
