/*
 * Reports a network failure of the order list request as onFailure with a null message, so callers
 * must accept null.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

class MyOrderErrorListener implements Response.ErrorListener {
	final OrderApi orderApi;
	final ResultCallback callback;

	MyOrderErrorListener(OrderApi api, final ResultCallback callback) {
		this.orderApi = api;
		this.callback = callback;
	}

	public void onErrorResponse(VolleyError error) {
		callback.onFailure(null);
	}
}
