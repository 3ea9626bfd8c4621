/*
 * Password-recovery request that sends FindPasswdRequestModel fields to the user-edit path on the
 * default base URL.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.FindPasswdRequestModel;

public class FindPasswordRequest extends BaseRequest<FindPasswdRequestModel> {
	public FindPasswordRequest(FindPasswdRequestModel data) {
		super(data);
	}

	@Override
	protected String buildPath() {
		return "i/?m=useredit";
	}
}
