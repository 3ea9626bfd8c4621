/*
 * Reports a network failure as onFailure with a null message; UserApi uses it for the check-code
 * request.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

class UserRequestErrorListener implements Response.ErrorListener {
	final UserApi userApi;
	final ResultCallback callback;

	UserRequestErrorListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}
	public void onErrorResponse(VolleyError error) {
		callback.onFailure(null);
	}
}
