/*
 * Login request that sends LoginRequestModel fields to the login path on the default base URL.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.LoginRequestModel;

public class LoginRequest extends BaseRequest<LoginRequestModel> {
	public LoginRequest(LoginRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return "i/?m=login";
	}
}
