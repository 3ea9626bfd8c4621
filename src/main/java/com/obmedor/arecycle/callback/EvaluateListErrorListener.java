/*
 * Turns any Volley network error for the product list request into onFailure with an empty
 * message. The error itself is not passed on.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

class EvaluateListErrorListener implements Response.ErrorListener { 
	final EvaluateRepository repository;
	final ResultCallback callback;

	EvaluateListErrorListener(EvaluateRepository repository, ResultCallback callback) {
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onFailure("");
	}

}
