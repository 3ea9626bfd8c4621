package com.obmedor.arecycle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.adapter.SelectableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one title and arrow per menu column, that open one shared popup list under them.
 */
public class DropDownMenu extends LinearLayout {
	Context context;
	PopupWindow popupWindow;
	ListView listView;
	List<List<String>> menuItems = new ArrayList<List<String>>();
	List<SelectableListAdapter> adapters = new ArrayList<SelectableListAdapter>();
	List<TextView> titleViews = new ArrayList<TextView>();
	List<ImageView> arrowViews = new ArrayList<ImageView>();
	List<RelativeLayout> tabLayouts = new ArrayList<RelativeLayout>();
	int currentMenuIndex;
	int selectedPosition;
	int maxVisibleCount = 6;
	int selectedTextColor = 0xffea1355;
	int selectedBackgroundColor = 0xffeeeeee;
	int expandedArrowResource = R.drawable.dropdown_arrow_up;
	int collapsedArrowResource = R.drawable.dropdown_arrow_down;
	OnMenuSelectedListener menuSelectedListener;
	boolean showNullListenerToast = false;

	public DropDownMenu(Context context) {
		this(context, null);
	}

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(HORIZONTAL);
		initPopup();
	}

	/**
	 * The list sits in a RelativeLayout, as MenuTabClickListener sizes it; the shade under it
	 * closes the popup.
	 */
	private void initPopup() {
		RelativeLayout popupLayout = new RelativeLayout(context);
		listView = new ListView(context);
		listView.setId(View.generateViewId());
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(new MenuItemClickListener(this));
		popupLayout.addView(listView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		View shade = new View(context);
		shade.setBackgroundColor(0x88000000);
		shade.setOnClickListener(new DismissButtonListener(this));
		RelativeLayout.LayoutParams shadeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		shadeParams.addRule(RelativeLayout.BELOW, listView.getId());
		popupLayout.addView(shade, shadeParams);
		popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new MenuDismissListener(this));
	}

	/**
	 * Builds one tab and one adapter per column; each column's first item is its title. The lists
	 * are kept, not copied, so refreshMenu shows later changes to them.
	 */
	public void setMenuItems(List<List<String>> menuItems) {
		this.menuItems = menuItems;
		removeAllViews();
		adapters.clear();
		titleViews.clear();
		arrowViews.clear();
		tabLayouts.clear();
		for (int i = 0; i < menuItems.size(); i++) {
			SelectableListAdapter adapter = new SelectableListAdapter(context, menuItems.get(i));
			adapter.setShowCheck(true);
			adapters.add(adapter);

			RelativeLayout tab = new RelativeLayout(context);
			TextView title = new TextView(context);
			title.setId(View.generateViewId());
			title.setText(menuItems.get(i).get(0));
			title.setTextColor(0xff212121);
			RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			tab.addView(title, titleParams);
			ImageView arrow = new ImageView(context);
			arrow.setImageResource(collapsedArrowResource);
			RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			arrowParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
			arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
			arrowParams.leftMargin = 8;
			tab.addView(arrow, arrowParams);
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new MenuTabClickListener(this, i, tab));
			addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

			titleViews.add(title);
			arrowViews.add(arrow);
			tabLayouts.add(tab);
		}
	}

	public void setMenuSelectedListener(OnMenuSelectedListener menuSelectedListener) {
		this.menuSelectedListener = menuSelectedListener;
	}

	/**
	 * Shows the current content of the column lists.
	 */
	public void refreshMenu() {
		for (SelectableListAdapter adapter : adapters) {
			adapter.notifyDataSetChanged();
		}
	}
}
