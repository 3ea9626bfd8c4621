package com.obmedor.arecycle.model;

/**
 * Login reply. status 1 is success; uid and avatar belong to the logged-in user.
 */
public class LoginResponseModel {
	private Long status;
	private String desc;
	private Long uid;
	private String avatar;

	public String getAvatar() {
		return avatar;
	}

	public String getDesc() {
		return desc;
	}

	public Long getStatus() {
		return status;
	}

	public Long getUid() {
		return uid;
	}
}
