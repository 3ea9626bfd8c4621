/*
 * Used by UserApi.obtainVerifyCode, and the Volley error itself is not passed on to the callback.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * For verify-code requests. Network errors pass null to onFailure.
 */
class VerifyCodeErrorListener implements Response.ErrorListener {
	final ResultCallback callback;
	final UserApi userApi;

	VerifyCodeErrorListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure(null);
	}

}
