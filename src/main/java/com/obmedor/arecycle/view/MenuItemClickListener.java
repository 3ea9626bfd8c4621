/*
 * Handles a row pick in the open popup. It closes the popup and puts the picked text in the
 * current tab's title. It marks the row in that tab's adapter, then notifies the selection
 * listener.
 */
package com.obmedor.arecycle.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final DropDownMenu menu;

	MenuItemClickListener(DropDownMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		menu.popupWindow.dismiss();
		// currentMenuIndex must already be set by a tab click, because it chooses which tab's
		// title, arrow and adapter are updated.
		menu.selectedPosition = position;
		menu.titleViews.get(menu.currentMenuIndex).setText(menu.menuItems.get(menu.currentMenuIndex).get(menu.selectedPosition));
		menu.arrowViews.get(menu.currentMenuIndex).setImageResource(menu.collapsedArrowResource);
		menu.adapters.get(menu.currentMenuIndex).setSelectedIndex(menu.selectedPosition);
		// A missing listener shows a toast only when showNullListenerToast is set. Otherwise the
		// pick is silent.
		if(menu.menuSelectedListener == null && menu.showNullListenerToast){
			Toast.makeText(menu.context, "MenuSelectedListener is  null", Toast.LENGTH_LONG).show();
		}else if (menu.menuSelectedListener != null) {
			menu.menuSelectedListener.onMenuSelected(view, menu.selectedPosition, menu.currentMenuIndex);
		}
		
	}

}
