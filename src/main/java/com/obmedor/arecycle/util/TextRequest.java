package com.obmedor.arecycle.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.obmedor.arecycle.net.TextCallback;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * String request that posts either a parameter map or a ready form body; with neither it has no
 * body.
 */
class TextRequest extends StringRequest {
	private final Map<String, String> params;
	private final String form;

	TextRequest(int method, String url, Map<String, String> params, String form,
			TextCallback callback, Response.ErrorListener errorListener) {
		super(method, url, new TextResponseListener(callback), errorListener);
		// Answers to posted parameters are not cached, and so a request never waits behind an
		// earlier one to the same url.
		setShouldCache(false);
		this.params = params;
		this.form = form;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		if (form == null) {
			return super.getBody();
		}
		try {
			return form.getBytes(getParamsEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
