package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.net.ResultCallback;

class LogoutResultCallback implements ResultCallback<String> {
	final LogoutClickListener clickListener;

	LogoutResultCallback(LogoutClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSuccess(String data) {
		// Application context is used because the activity finishes right after the toast.
		ToastUtil.show(clickListener.activity.getApplicationContext(), data, Toast.LENGTH_SHORT);
		clickListener.activity.setResult(1);
		clickListener.activity.finish();
	}

	@Override
	public void onFailure(String message) {
		ToastUtil.show(clickListener.activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
		// Both outcomes close the screen; only the result code, 1 or -1, tells them apart.
		clickListener.activity.setResult(-1);
		clickListener.activity.finish();
	}
}
