package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.net.ResultCallback;

class OldRegisterCallback implements ResultCallback<String> {
	final Laji_OldRegisterActivity activity;

	OldRegisterCallback(Laji_OldRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		// The progress dialog stays up on success; the follow-up login callback dismisses it.
		activity.loginAfterRegister();
	}

	@Override
	public void onFailure(String message) {
		activity.progressDialog.dismiss();
		ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
	}
}
