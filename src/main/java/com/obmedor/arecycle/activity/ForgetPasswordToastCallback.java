package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Only shows toasts; it never dismisses the progress dialog or closes the screen.
 */
class ForgetPasswordToastCallback implements ResultCallback<String> {
	final ForgetPasswordActivity activity;

	ForgetPasswordToastCallback(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ToastUtil.show(activity, data, Toast.LENGTH_SHORT);
	}

	@Override
	public void onFailure(String message) {

		// Null or empty failure text is replaced by a network hint.
		if (message == null || "".equals(message)) {
			ToastUtil.show(activity, R.string.check_network,Toast.LENGTH_SHORT);
		} else {
			ToastUtil.show(activity, message, Toast.LENGTH_SHORT);
		}

	}
}
