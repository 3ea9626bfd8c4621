/*
 * Uses the same path as ObtainCheckCodeRequest and differs only in sending
 * ObtainVerifyCodeRequestModel fields.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.ObtainVerifyCodeRequestModel;

public class ObtainVerifyCodeRequest extends BaseRequest<ObtainVerifyCodeRequestModel> {
	public ObtainVerifyCodeRequest(ObtainVerifyCodeRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return "i/?m=checkcode";
	}
}
