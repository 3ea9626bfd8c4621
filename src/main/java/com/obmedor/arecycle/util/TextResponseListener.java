package com.obmedor.arecycle.util;

import com.android.volley.Response;
import com.obmedor.arecycle.net.TextCallback;

class TextResponseListener implements Response.Listener<String> {
	final TextCallback callback;

	TextResponseListener(TextCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(String response) {
		callback.onResult(response);
	}
}
