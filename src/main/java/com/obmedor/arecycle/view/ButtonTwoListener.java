/*
 * Forwards a click on the dialog's second button to the builder's second listener as
 * BUTTON_NEGATIVE, with the builder's dialog. It is a no-op when that listener is null.
 */
package com.obmedor.arecycle.view;

import android.content.DialogInterface;
import android.view.View;

class ButtonTwoListener implements View.OnClickListener {
	final DialogBuilder builder;

	ButtonTwoListener(DialogBuilder dialogBuilder) {
		builder = dialogBuilder;
	}

	@Override
	public void onClick(View v) {
		if (builder.secondButtonListener != null) {
			builder.secondButtonListener.onClick(builder.dialog,
					DialogInterface.BUTTON_NEGATIVE);
		}
	}

}
