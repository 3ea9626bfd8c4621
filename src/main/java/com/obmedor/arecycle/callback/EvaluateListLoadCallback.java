package com.obmedor.arecycle.callback;

import android.content.Context;
import android.content.Intent;

import com.obmedor.arecycle.model.EvaluateListResponseModel;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Stores the loaded phones and brands and tells the price tab to refresh.
 */
class EvaluateListLoadCallback implements ResultCallback<EvaluateListResponseModel> {
	private Context context;
	private EvaluateRepository repository;

	EvaluateListLoadCallback(Context context, EvaluateRepository repository) {
		this.context = context;
		this.repository = repository;
	}

	@Override
	public void onSuccess(EvaluateListResponseModel response) {
		repository.savePhones(response.getReturn_models());
		repository.saveBrands(response.getReturn_brands());
		context.sendBroadcast(new Intent("com.obmedor.arecycle.REFRESH_BRAND_LIST"));
	}

	@Override
	public void onFailure(String reason) {
	}
}
