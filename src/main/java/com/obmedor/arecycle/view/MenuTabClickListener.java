/*
 * Opens the popup for one tab. It loads that tab's adapter into the shared list and caps the list
 * height. It highlights the tab, records it as current, and shows the popup below the tab's
 * layout.
 */
package com.obmedor.arecycle.view;

import android.view.View;
import android.widget.RelativeLayout;

class MenuTabClickListener implements View.OnClickListener {
	final DropDownMenu menu;
	final int position;
	final RelativeLayout layout;

	MenuTabClickListener(DropDownMenu menu, int position,RelativeLayout layout) {
		this.menu = menu;
		this.position = position;
		this.layout = layout;
	}
	@Override
	public void onClick(View v) {
		menu.listView.setAdapter(menu.adapters.get(position));
		// If there are more rows than maxVisibleCount, the list gets the height of exactly that
		// many rows and scrolls the rest. Example: 10 rows, a limit of 5 and a 48 px first row
		// give 240 px.
		if (menu.adapters.get(position).getCount() > menu.maxVisibleCount) {
			// Row 0 is measured with no constraints to get its natural height, so the adapter must
			// have at least one row.
			View localView = menu.adapters.get(position).getView(0, null, menu.listView);
			localView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(localView.getMeasuredHeight() * menu.maxVisibleCount));
			menu.listView.setLayoutParams(lp);
		} else {
			// The measured row is thrown away here, because the list just wraps its content.
			menu.adapters.get(position).getView(0, null, menu.listView).measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			menu.listView.setLayoutParams(lp);
		}
		// MenuItemClickListener reads this index to know which tab a picked row belongs to.
		menu.currentMenuIndex = position;
		menu.titleViews.get(position).setTextColor(menu.selectedTextColor);
		menu.tabLayouts.get(position).setBackgroundColor(menu.selectedBackgroundColor);
		menu.arrowViews.get(position).setImageResource(menu.expandedArrowResource);
		menu.popupWindow.showAsDropDown(layout);
	}

}
