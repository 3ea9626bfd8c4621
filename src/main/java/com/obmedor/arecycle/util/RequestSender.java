package com.obmedor.arecycle.util;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.net.request.BaseRequest;

/**
 * Sends requests through one Volley queue, created on first use. The response body goes to the
 * TextCallback and errors to the ErrorListener, both on the main thread.
 */
public class RequestSender {
	private static RequestQueue queue;

	private static RequestQueue getQueue() {
		if (queue == null) {
			queue = Volley.newRequestQueue(ARecycleApplication.getContext());
		}
		return queue;
	}

	/**
	 * Posts the request's parameter map (the encoded gpv field) as url-encoded form fields.
	 */
	public static void postRequest(BaseRequest<?> request, TextCallback callback,
			Response.ErrorListener errorListener) {
		getQueue().add(new TextRequest(Request.Method.POST, request.getUrl(),
				request.toParamMap(), null, callback, errorListener));
	}

	/**
	 * Appends the query string (gpv=...) to the url, whose path already ends in ? or &.
	 */
	public static void getRequest(BaseRequest<?> request, TextCallback callback,
			Response.ErrorListener errorListener) {
		getQueue().add(new TextRequest(Request.Method.GET, request.getUrl()
				+ request.toQueryString(), null, null, callback, errorListener));
	}

	/**
	 * Posts the query string (gpv=...) as it is as the form body.
	 */
	public static void postFormRequest(BaseRequest<?> request, TextCallback callback,
			Response.ErrorListener errorListener) {
		getQueue().add(new TextRequest(Request.Method.POST, request.getUrl(),
				null, request.toQueryString(), callback, errorListener));
	}
}
