package com.obmedor.arecycle.activity;

import android.view.View;

import com.obmedor.arecycle.model.LogoutRequestModel;

class LogoutClickListener implements View.OnClickListener {

	final LogoutActivity activity;

	LogoutClickListener(LogoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LogoutRequestModel request = new LogoutRequestModel();
		// The callback receives this listener, not the activity, and reaches the activity through
		// it.
		activity.apiClient.logout(request, new LogoutResultCallback(this));
	}
}
