package com.obmedor.arecycle.activity;

import android.text.Editable;
import android.text.TextWatcher;

class MobileTextWatcher implements TextWatcher {
	final RegisterActivity activity;

	MobileTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The code button is enabled only for an 11-digit mobile. While a countdown runs the
		// button keeps itself disabled and re-enables when the countdown ends.
		if (!activity.codeButton.isCounting()) {
			activity.codeButton.setEnabled(s.toString().matches("\\d{11}"));
		}
	}
}
