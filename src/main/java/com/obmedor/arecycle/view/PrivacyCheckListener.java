/*
 * Keeps the button's cleanButton enabled only while the watched compound button is checked.
 * Unchecking it disables the cleanButton again.
 */
package com.obmedor.arecycle.view;

import android.widget.CompoundButton;

class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CleanPrivacyButton button;

	PrivacyCheckListener(CleanPrivacyButton button) {
		this.button = button;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		button.cleanButton.setEnabled(isChecked);
	}
}
