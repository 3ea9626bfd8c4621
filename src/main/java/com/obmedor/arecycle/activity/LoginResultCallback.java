package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.arecycle.net.ResultCallback;

class LoginResultCallback implements ResultCallback<String> {
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		activity.progressDialog.dismiss();
		// createFlag 0 only closes, 1 also returns result 1; other values keep the screen open but
		// still show the toast.
		if(activity.createFlag == 0){
			activity.finish();
		}else if(activity.createFlag == 1){
			activity.setResult(1);
			activity.finish();
		}
		Toast.makeText(activity, data, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(String message) {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
