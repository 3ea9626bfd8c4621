package com.obmedor.arecycle.view;

import android.text.Editable;
import android.text.TextWatcher;

class ClearTextWatcher implements TextWatcher {
	final ClearEditText editText;

	ClearTextWatcher(ClearEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The clear icon shows while the field holds text and hides once it is empty.
		editText.updateClearIcon();
	}
}
