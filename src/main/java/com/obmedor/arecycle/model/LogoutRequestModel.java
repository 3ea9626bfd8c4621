package com.obmedor.arecycle.model;

public class LogoutRequestModel {
	private String username;

	public void setUsername(String username) {
		this.username = username;
	}
}
