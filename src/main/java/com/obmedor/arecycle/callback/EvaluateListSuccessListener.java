/*
 * Parses the product list response text into EvaluateListResponseModel and hands it to onSuccess.
 * No status field is read, so every response that reaches this listener counts as success.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.EvaluateListResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

class EvaluateListSuccessListener implements TextCallback {
	final ResultCallback callback;
	final EvaluateRepository repository;

	EvaluateListSuccessListener(EvaluateRepository repository, ResultCallback callback) {
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onResult(final String responseText) { 
		EvaluateListResponseModel response = JsonUtils.fromJson(responseText, EvaluateListResponseModel.class);
		callback.onSuccess(response);

	}

}
