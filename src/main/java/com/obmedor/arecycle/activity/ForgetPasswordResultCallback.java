package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;
import com.umeng.analytics.MobclickAgent;

/**
 * On success closes the forget-password screen and shows the returned text; on failure the screen
 * stays open.
 */
class ForgetPasswordResultCallback implements ResultCallback<String> {
	final ForgetPasswordActivity activity;

	ForgetPasswordResultCallback(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		activity.progressDialog.dismiss();
		MobclickAgent.onEvent(activity, "ModifyPasswordSuccess");
		activity.finish();
		ToastUtil.show(activity, data, Toast.LENGTH_SHORT);
	}

	@Override
	public void onFailure(String message) {
		activity.progressDialog.dismiss();
		// A null or empty message falls back to the generic modify_fail text.
		if (message == null || message.equals("")) {
			ToastUtil.show(activity, R.string.modify_fail,Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
		}
	}
}
