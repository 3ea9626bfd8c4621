/*
 * Opens the order detail screen for the order bound to a row's button. It uses the adapter's
 * activity to start the screen and to apply the slide animation.
 */
package com.obmedor.arecycle.adapter;

import android.content.Intent;
import android.view.View;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.OrderDetailActivity;
import com.obmedor.arecycle.model.OrderModel;

class OrderClickListener implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderModel order;

	OrderClickListener(OrderListAdapter adapter, OrderModel model) {
		this.adapter = adapter;
		this.order = model;
	}

	public void onClick(View view) {
		Intent orderDetailIntent = new Intent(adapter.activity,
				OrderDetailActivity.class);
		// The order is passed as an intent extra, so OrderModel must be a type that putExtra
		// accepts.
		orderDetailIntent.putExtra(
				"INTENT_DATA_ORDER", this.order);
		adapter.activity.startActivity(orderDetailIntent);
		adapter.activity.overridePendingTransition(R.anim.slide_from_right,
				R.anim.slide_to_left);
	}
}
