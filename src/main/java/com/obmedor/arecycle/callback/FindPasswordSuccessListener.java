/*
 * Parses the password reset response. Status 1 is reported as success and any other status as
 * failure, with the server's desc passed either way.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.NormalResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

class FindPasswordSuccessListener implements TextCallback {
	final ResultCallback callback;
	final UserApi userApi;

	FindPasswordSuccessListener(UserApi userApi,
			ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	public void onResult(final String responseText) {
		NormalResponseModel findPasswordResponse = JsonUtils.fromJson(responseText, NormalResponseModel.class);
		if (1 == findPasswordResponse.getStatus()) {
			callback.onSuccess(findPasswordResponse.getDesc());
		} else {
			callback.onFailure(findPasswordResponse.getDesc());
		}
	}
}
