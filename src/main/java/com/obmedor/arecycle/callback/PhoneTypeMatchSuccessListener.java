/*
 * Handles the phone-type match response. isdata 0 stores false in the repository's flag and fails.
 * Otherwise the parsed model is saved with a true flag, and the whole response goes to onSuccess.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.PhoneTypeMatchModel;
import com.obmedor.arecycle.model.PhoneTypeMatchResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

class PhoneTypeMatchSuccessListener implements TextCallback {
	final ResultCallback callback;
	final EvaluateRepository repository;

	PhoneTypeMatchSuccessListener(EvaluateRepository repository, final ResultCallback callback) {
		this.repository = repository;
		this.callback = callback;
	}

	@Override
	public void onResult(final String responseText) {
		long isData = JsonUtils.getLongValue(responseText, "isdata");
		if (isData == 0) {
			repository.typeStore.saveIsData(false);
			callback.onFailure("");
			return;
		}
		PhoneTypeMatchResponseModel response = JsonUtils
				.fromJson(responseText, PhoneTypeMatchResponseModel.class);
		PhoneTypeMatchModel model = response.getData();
		model.getHsb_itemid().longValue();
		// The model is saved before the flag is set to true, so the flag turns true only once a
		// match is stored.
		repository.typeStore.savePhoneTypeMatch(model);
		repository.typeStore.saveIsData(true);
		callback.onSuccess(response);
	}
}
