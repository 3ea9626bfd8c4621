package com.obmedor.arecycle.callback;

import android.content.Context;
import android.content.Intent;

import com.obmedor.arecycle.model.PhoneTypeMatchResponseModel;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.request.PhoneTypeMatchRequest;
import com.obmedor.arecycle.receiver.NetBroadcastReceiver;
import com.obmedor.arecycle.receiver.NetStateCallback;
import com.obmedor.arecycle.util.DeviceInfo;
import com.obmedor.arecycle.util.JsonUtils;
import com.obmedor.arecycle.util.NetworkUtil;

/**
 * Loads the phone-type match and the evaluate list when the app starts, and again on network
 * changes while the first phone-type answer is pending; the tabs hear of the results by broadcast.
 */
public class EvaluateLoader implements NetStateCallback, ResultCallback<PhoneTypeMatchResponseModel> {
	private Context context;
	private EvaluateRepository repository;

	public EvaluateLoader(Context context) {
		this.context = context;
		repository = new EvaluateRepository(context);
	}

	public void load() {
		if (NetworkUtil.isNetworkAvailable()) {
			repository.loadPhoneTypeMatch(this);
			repository.loadEvaluateList(new EvaluateListLoadCallback(context, repository));
		}
	}

	@Override
	public void onResult(String netState) {
		if (repository.isFirstLoad()) {
			load();
		}
	}

	/**
	 * Keeps the matched phone as JSON for phone verification (ObmedorLib).
	 */
	@Override
	public void onSuccess(PhoneTypeMatchResponseModel response) {
		repository.typeStore.saveDevData(JsonUtils.toJson(response.getData()));
		endFirstLoad();
	}

	/**
	 * No match (isdata 0) and network errors also end the first load, so the phone tab leaves its
	 * loading dialog for the unknown price.
	 */
	@Override
	public void onFailure(String reason) {
		endFirstLoad();
	}

	/**
	 * Keeps the gpv this device's match request sent, for verification in every case, and tells
	 * the phone tab that the first load is over.
	 */
	private void endFirstLoad() {
		repository.typeStore.saveGpvData(new PhoneTypeMatchRequest(DeviceInfo.getPhoneTypeRequest()).toParamMap().get("gpv"));
		repository.setFirstLoad(false);
		NetBroadcastReceiver.callbacks.remove(this);
		context.sendBroadcast(new Intent("com.obmedor.arecycle.ACTION_REFRESH_PHONE_TYPE_MATCH"));
	}
}
