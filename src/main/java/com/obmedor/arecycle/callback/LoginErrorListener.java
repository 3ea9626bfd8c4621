package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Network errors give the callback an empty message.
 */
class LoginErrorListener implements Response.ErrorListener {
	final ResultCallback callback;
	final UserApi userApi;

	LoginErrorListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure("");
	}

}
