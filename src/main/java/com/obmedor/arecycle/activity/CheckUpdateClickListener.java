package com.obmedor.arecycle.activity;

import android.view.View;

import com.obmedor.Utility.update.UpdateChecker;

/**
 * Each click starts an update check with the about screen as context.
 */
class CheckUpdateClickListener implements android.view.View.OnClickListener {

	final AboutUsActivity activity;

	CheckUpdateClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UpdateChecker.checkUpdate(activity, true);
	}
}
