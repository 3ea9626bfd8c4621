package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Used by login. Network errors give the callback an empty message.
 */
class FeedbackErrorListener implements Response.ErrorListener {
	final ResultCallback callback;
	final UserApi userApi;

	FeedbackErrorListener(UserApi userApi, ResultCallback callback) {
		this.userApi = userApi;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure("");
	}

}
