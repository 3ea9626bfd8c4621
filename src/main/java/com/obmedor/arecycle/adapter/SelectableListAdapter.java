/*
 * Shows strings as rows and can mark one selected row with a check image. Callers set the selected
 * position and whether the check shows.
 */
package com.obmedor.arecycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmedor.arecycle.R;

import java.util.List;

public class SelectableListAdapter extends BaseAdapter {
	private List<String> items;
	private Context context;
	/**
	 * Starts at 0, so the first row counts as selected until setSelectedIndex is called.
	 */
	private int selectedIndex;
	private boolean showCheck;

	public SelectableListAdapter(Context context, List<String> data) {
		this.context = context;
		this.items = data;
	}

	/**
	 * Neither setter calls notifyDataSetChanged, so a change appears only on the next redraw or
	 * notify.
	 */
	public void setSelectedIndex(int position) {
		selectedIndex = position;
	}

	public void setShowCheck(boolean showCheck) {
		this.showCheck = showCheck;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.arecycle_checked_item, parent, false);
		TextView txtView = (TextView) view
				.findViewById(R.id.arecycle_checked_item_text);
		txtView.setText(items.get(position));
		// Only the selected row touches the image. It ends visible when showCheck is true and gone
		// otherwise, while other rows keep the layout's own visibility.
		if (selectedIndex == position) {
			ImageView img = (ImageView) view
					.findViewById(R.id.arecycle_checked_item_state_img);
			img.setVisibility(View.VISIBLE);
			if (this.showCheck) {  
				img.setVisibility(View.VISIBLE);
			} else {
				img.setVisibility(View.GONE);
			}
		}
		return view;
	}

}
