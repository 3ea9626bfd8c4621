package com.obmedor.arecycle.activity;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {

	final LogoutActivity activity;

	LogoutCancelListener(LogoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes without setting a result, so the caller gets the default cancelled code.
		activity.finish();
	}

}
