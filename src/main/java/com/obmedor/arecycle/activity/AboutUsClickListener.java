package com.obmedor.arecycle.activity;

import android.view.View;

import com.obmedor.Utility.update.UpdateChecker;

/**
 * Each click starts an update check with the about screen as context.
 */
class AboutUsClickListener implements android.view.View.OnClickListener {

	final AboutUsActivity activity;

	AboutUsClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UpdateChecker.checkUpdate(activity, true);
	}
}
