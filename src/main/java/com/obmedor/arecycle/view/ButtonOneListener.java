/*
 * Forwards a click on the dialog's first button to the builder's first listener with
 * BUTTON_POSITIVE, passing the builder's current dialog. A null listener makes the click do
 * nothing.
 */
package com.obmedor.arecycle.view;

import android.content.DialogInterface;
import android.view.View;

class ButtonOneListener implements View.OnClickListener {
	final DialogBuilder builder;

	ButtonOneListener(DialogBuilder dialogBuilder) {
		builder = dialogBuilder;
	}

	@Override
	public void onClick(View v) {
		// The dialog is not dismissed here, so the listener must dismiss it if the dialog should
		// close.
		if (builder.firstButtonListener != null) {
			builder.firstButtonListener.onClick(builder.dialog,
					DialogInterface.BUTTON_POSITIVE);
		}
	}

}
