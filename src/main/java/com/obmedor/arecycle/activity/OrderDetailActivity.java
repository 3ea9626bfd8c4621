package com.obmedor.arecycle.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.model.OrderModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;

/**
 * Shows one order passed in as a serializable extra under "INTENT_DATA_ORDER".
 */
public class OrderDetailActivity extends BaseActivity {
	private TextView orderNoText;
	private TextView hsbNameText;

	private TextView createDateText;
	private TextView quotationPriceText;

	private TextView hopePricesText;
	private TextView orderStatusText;
	
	private OrderModel order;
	
	/**
	 * Requires a non-null order and views already bound by bindViews.
	 */
	private void fillViews() {
		hsbNameText.setText(order.getHsb_name());
		createDateText.setText(order.getCreate_date());
		quotationPriceText.setText(order.getQuotation_price());
		hopePricesText.setText(order.getHope_prices());
		orderStatusText.setText(order.getOrder_status_str());
		orderNoText.setText(order.getOrdersno());
	}

	private void bindViews() {
		hsbNameText = (TextView) findViewById(R.id.hsb_name_text);
		createDateText = (TextView) findViewById(R.id.create_date_text);
		quotationPriceText = (TextView) findViewById(R.id.quotation_price_text);
		hopePricesText = (TextView) findViewById(R.id.hope_prices_text);
		orderStatusText = (TextView) findViewById(R.id.order_status_text);
		orderNoText = (TextView) findViewById(R.id.order_no_text);
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		initActionBar();
		bindViews();
		// Views are bound before this check, so a missing order closes the screen and fillViews
		// never sees null.
		order = (OrderModel)getIntent().getSerializableExtra("INTENT_DATA_ORDER");
		if (order == null) {
			finishWithTransition();
			return;
		}
		fillViews();
	}
	
}
