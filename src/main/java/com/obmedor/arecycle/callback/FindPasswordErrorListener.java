/*
 * Reports a network failure of the password reset request as onFailure with an empty message,
 * dropping the Volley error.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

class FindPasswordErrorListener implements Response.ErrorListener {
	final ResultCallback callback;
	final UserApi userApi;

	FindPasswordErrorListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure("");
	}

}
