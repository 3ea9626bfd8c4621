/*
 * Holds the user name, password, email and SMS code for registering. validate checks them before
 * sending and shows a toast for the first problem it finds. cfid is final at 2 and has only a
 * getter, so every request carries that value.
 */
package com.obmedor.arecycle.model;

import android.content.Context;
import android.widget.Toast;

import com.obmedor.arecycle.R;

public class RegisterRequestModel {
	private String username;
	private String password;
	private String email;
	private String smscode;
	private final int cfid = 2;

	public RegisterRequestModel() {
		super();
	}

	public RegisterRequestModel(String username, String password, String email,
			String smscode) {
		super();
		this.username = username;
		this.password = password;
		this.email = email;
		this.smscode = smscode;
	}

	public int getCfid() {
		return cfid;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public String getSmscode() {
		return smscode;
	}

	public String getUsername() {
		return username;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * 验证注册参数有效性
	 */
	public boolean validate(Context context) {
		// Checks run in order and stop at the first failure, showing one toast. email is never
		// checked, nor a null smscode: the old register screen sends no code.
		if (username == null || "".equals(username)) {

			Toast.makeText(context, R.string.register_username_error,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (password == null || "".equals(password)) {
			Toast.makeText(context, R.string.register_password_error,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if ("".equals(smscode)) {
			Toast.makeText(context, R.string.register_phone_verify_code,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (password.length() < 6 || password.length() > 10) {
			Toast.makeText(context, R.string.register_password_between_six_ten,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		// Reaching here means the user name and password are present, the password is 6 to 10
		// characters long, and smscode is either null or non-empty.
		return true;
	}

}
