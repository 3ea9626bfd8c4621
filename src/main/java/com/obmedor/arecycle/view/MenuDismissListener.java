/*
 * When the menu popup closes, this resets the arrow of every tab to the collapsed image.
 * arrowViews needs at least as many entries as menuItems.
 */
package com.obmedor.arecycle.view;

import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener {
	final DropDownMenu menu;

	MenuDismissListener(DropDownMenu menu) {
		this.menu = menu;
	}
	@Override
	public void onDismiss() {
		for (int i = 0; i < menu.menuItems.size(); i++) {     
			menu.arrowViews.get(i).setImageResource(menu.collapsedArrowResource);
		}
	}

}
