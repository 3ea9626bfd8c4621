package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Also used for verify-code requests. Network errors pass null to onFailure.
 */
class RegisterErrorListener implements Response.ErrorListener {
	final ResultCallback callback;
	final UserApi userApi;

	RegisterErrorListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure(null);
	}

}
