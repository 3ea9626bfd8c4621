/*
 * Logout request that sends LogoutRequestModel fields to the logout path on the default base URL.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.LogoutRequestModel;

public class LogoutRequest extends BaseRequest<LogoutRequestModel> {
	public LogoutRequest(LogoutRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return "i/?m=logout";
	}
}
