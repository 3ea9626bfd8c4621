/*
 * Shows orders as rows with a picture, name, quoted price and a button that opens the order's
 * detail through OrderClickListener. The adapter keeps the caller's list object and only reads
 * from it.
 */
package com.obmedor.arecycle.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.model.OrderModel;
import com.obmedor.arecycle.util.ImageLoaderUtil;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	/**
	 * Package-private because OrderClickListener starts the detail screen from this activity.
	 */
	Activity activity;
	private List<OrderModel> orders;

	public OrderListAdapter(Activity activity, List<OrderModel> orders) {
		this.activity = activity;
		this.orders = orders;
	}

	public int getCount() {
		return this.orders.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OrderModel order = this.orders.get(position);
		OrderViewHolder holder = null;
		// New rows are inflated and their views are saved in a holder in the tag; recycled rows
		// reuse that holder.
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = View.inflate(activity,
					R.layout.item_order, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.evaluate_phone_item_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.order_item_name);
			holder.price = (TextView) convertView
					.findViewById(R.id.order_item_price);
			holder.button = (Button) convertView
					.findViewById(R.id.order_item_button);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		holder.name.setText(order.getHsb_name());
		holder.price.setText(order.getQuotation_price());
		// Rebound on every call so that a recycled row's button opens the order it shows now.
		holder.button.setOnClickListener(new OrderClickListener(this, order));
		ImageLoaderUtil.loadImage(order.getPicurl(), holder.image);
		return convertView;
	}
}
