/*
 * Closes the drop-down menu's popup window when the attached view is clicked.
 */
package com.obmedor.arecycle.view;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
	final DropDownMenu menu;

	DismissButtonListener(DropDownMenu menu) {
		this.menu = menu;
	}
	@Override
	public void onClick(View v) {
		menu.popupWindow.dismiss();

	}

}
