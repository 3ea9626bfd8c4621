/*
 * Check-code request that sends ObtainCheckCodeRequestModel fields to the check-code path on the
 * default base URL.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;

public class ObtainCheckCodeRequest extends BaseRequest<ObtainCheckCodeRequestModel> {
	public ObtainCheckCodeRequest(ObtainCheckCodeRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return "i/?m=checkcode";
	}
}
