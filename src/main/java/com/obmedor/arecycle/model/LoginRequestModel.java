package com.obmedor.arecycle.model;

import android.content.Context;

public class LoginRequestModel {
	private String username;
	private String password;

	public LoginRequestModel(String username, String password) {
		super();
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * 验证登录参数有效性
	 */
	public boolean validate(Context context) {
		// RegisterRequestModel's checks; with no check code, that check is skipped.
		return new RegisterRequestModel(username, password, null, null).validate(context);
	}
}
