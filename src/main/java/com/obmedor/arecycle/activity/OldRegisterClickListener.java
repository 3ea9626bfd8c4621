package com.obmedor.arecycle.activity;

import android.view.View;

/**
 * Every click submits; validation inside submit decides whether anything is sent.
 */
class OldRegisterClickListener implements View.OnClickListener {

	final Laji_OldRegisterActivity activity;

	OldRegisterClickListener(Laji_OldRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
