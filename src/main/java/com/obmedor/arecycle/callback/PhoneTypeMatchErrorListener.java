/*
 * Reports a network failure of the phone-type match request as onFailure with an empty message.
 * Unlike an isdata 0 reply, it leaves the stored match flag unchanged.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

class PhoneTypeMatchErrorListener implements Response.ErrorListener {
	final ResultCallback callback;
	final EvaluateRepository repository;

	PhoneTypeMatchErrorListener(EvaluateRepository repository, final ResultCallback callback) {
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure("");
	}

}
