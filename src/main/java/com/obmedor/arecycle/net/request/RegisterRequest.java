package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.RegisterRequestModel;

/**
 * Registration request that sends RegisterRequestModel fields to the register path on the default
 * base URL.
 */
public class RegisterRequest extends BaseRequest<RegisterRequestModel> {
	public RegisterRequest(RegisterRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return "i/?m=register";
	}
}
