/*
 * Forwards a click on the first dialog button to the builder's first listener as BUTTON_POSITIVE,
 * passing the builder's current dialog. Nothing happens if no listener was set.
 */
package com.obmedor.arecycle.view;

import android.content.DialogInterface;
import android.view.View;

class ButtonOneAltListener implements View.OnClickListener {
	final DialogBuilder builder;

	ButtonOneAltListener(DialogBuilder dialogBuilder) {
		builder = dialogBuilder;
	}

	@Override
	public void onClick(View v) {
		// The listener is read from the builder at click time, so a later setFirstButton call
		// changes what runs here.
		if (builder.firstButtonListener != null) {
			builder.firstButtonListener.onClick(builder.dialog,
					DialogInterface.BUTTON_POSITIVE);
		}
	}

}
