package com.obmedor.arecycle.model;

import android.content.Context;
import android.widget.Toast;

import com.obmedor.arecycle.R;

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
		// RegisterRequestModel's checks without the check code, in the same order: stops at the
		// first failure and shows one toast.
		if (username == null || "".equals(username)) {
			Toast.makeText(context, R.string.register_username_error,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (password == null || "".equals(password)) {
			Toast.makeText(context, R.string.register_password_error,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (password.length() < 6 || password.length() > 10) {
			Toast.makeText(context, R.string.register_password_between_six_ten,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
