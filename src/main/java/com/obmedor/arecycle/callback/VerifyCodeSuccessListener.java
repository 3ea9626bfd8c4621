/*
 * Parses the verify-code response text into NormalResponseModel and routes it by status to the
 * callback that UserApi.obtainVerifyCode supplies.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.NormalResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

/**
 * For verify-code requests. Status 1 succeeds and anything else fails, both with the
 * server's desc.
 */
class VerifyCodeSuccessListener implements TextCallback {
	final ResultCallback callback;
	final UserApi userApi;

	VerifyCodeSuccessListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onResult(final String responseText) {
		NormalResponseModel normalResponse = JsonUtils.fromJson(responseText, NormalResponseModel.class);
		if (1 == normalResponse.getStatus()) {
			callback.onSuccess(normalResponse.getDesc());
		} else {
			callback.onFailure(normalResponse.getDesc());
		}
	}

}
