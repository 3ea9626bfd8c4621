/*
 * Holds the user name, new password and SMS code for resetting a password. validate checks them
 * before sending and shows a toast for the first problem it finds. ignoreoldpw defaults to 1 and
 * is sent unchanged unless set.
 */
package com.obmedor.arecycle.model;

import android.content.Context;
import android.widget.Toast;

import com.obmedor.arecycle.R;

public class FindPasswdRequestModel {
	private String username;
	private String newpw;
	private String smscode;
	private Integer ignoreoldpw = 1;

	public FindPasswdRequestModel() {
		super();
	}

	public FindPasswdRequestModel(String username, String newpw, String smscode) {
		super();
		this.username = username;
		this.newpw = newpw;
		this.smscode = smscode;
	}

	public Integer getIgnoreoldpw() {
		return ignoreoldpw;
	}

	public String getNewpw() {
		return newpw;
	}

	public String getSmscode() {
		return smscode;
	}

	public String getUsername() {
		return username;
	}

	public void setIgnoreoldpw(Integer ignoreoldpw) {
		this.ignoreoldpw = ignoreoldpw;
	}

	public void setNewpw(String newpw) {
		this.newpw = newpw;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * 验证找回密码参数有效性
	 */
	public boolean validate(Context context) {
		// Checks run in order and stop at the first failure, so only one toast appears; null and
		// empty strings are rejected alike.
		if (username == null || "".equals(username)) {

			Toast.makeText(context, R.string.register_username_error,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (newpw == null || "".equals(newpw)) {
			Toast.makeText(context, R.string.register_password_error,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (smscode == null || "".equals(smscode)) {
			Toast.makeText(context, R.string.register_phone_verify_code,
					Toast.LENGTH_SHORT).show();
			return false;
		} else if (newpw.length() < 6 || newpw.length() > 10) {
			Toast.makeText(context, R.string.register_password_between_six_ten,
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
