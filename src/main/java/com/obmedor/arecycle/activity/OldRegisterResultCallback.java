package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;

class OldRegisterResultCallback implements ResultCallback<String> {
	final Laji_OldRegisterActivity activity;

	OldRegisterResultCallback(Laji_OldRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		activity.progressDialog.dismiss();
		ToastUtil.show(activity,R.string.register_success, Toast.LENGTH_SHORT);
		// Result code 1 tells the screen that started this one that registration and login both
		// succeeded.
		activity.setResult(1);
		activity.finishWithTransition();
	}

	@Override
	public void onFailure(String message) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
