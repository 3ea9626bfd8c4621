/*
 * Binds phone models to rows that show brand and model, maximum price, count and picture, and
 * opens the detail screen for a tapped row. The adapter keeps the caller's list object and changes
 * it in place on replace or append, then calls notifyDataSetChanged. Row clicks go through
 * EvaluatePhoneClickListener back to openDetail.
 */
package com.obmedor.arecycle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.EvaluatePhoneDetailActivity;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.EvaluatePhoneDetailModel;
import com.obmedor.arecycle.model.EvaluatePhoneModel;
import com.obmedor.arecycle.util.ImageLoaderUtil;

import java.util.List;

public class EvaluatePhoneAdapter extends BaseAdapter {
	private List<EvaluatePhoneModel> phones;
	private Activity activity;
	/**
	 * Read at click time, so the detail screen gets the uid and username stored when the row is
	 * tapped.
	 */
	private UserPropertiesDao prefs;

	public EvaluatePhoneAdapter(Activity activity,
			List<EvaluatePhoneModel> phones) {
		this.activity = activity;
		this.phones = phones;
		prefs = new UserPropertiesDao(activity);
	}

	/**
	 * Package-private so that EvaluatePhoneClickListener can call it with its row's model.
	 */
	void openDetail(EvaluatePhoneModel phone) {
		Intent intent = new Intent(activity, EvaluatePhoneDetailActivity.class);
		// The detail screen receives the item id, the stored uid and username, ITEM_ID_FROM_CHOOSE,
		// and the brand.
		EvaluatePhoneDetailModel params = new EvaluatePhoneDetailModel(
				phone.getHsb_itemid(),
				prefs.getUid(), 
				prefs.getUsername(),
				EvaluatePhoneDetailModel.ITEM_ID_FROM_CHOOSE,
				phone.getBrand());
		// The model travels as an intent extra, so its class must be a type putExtra accepts, such
		// as Serializable or Parcelable.
		intent.putExtra("INTENT_MODEL_KEY",
				params);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	public void replacePhones(List<EvaluatePhoneModel> phones) {
		// This clears the list given to the constructor, so the caller's list changes too. Passing
		// that same list object here would clear it before addAll and leave it empty.
		this.phones.clear();
		this.phones.addAll(phones);
		notifyDataSetChanged();
	}

	public void appendPhones(List<EvaluatePhoneModel> phones) {
		this.phones.addAll(phones);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return phones.size();
	}

	@Override
	public Object getItem(int position) {
		return phones.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluatePhoneModel phone = this.phones.get(position);
		EvaluatePhoneViewHolder holder = null;
		if (convertView == null) {
			holder = new EvaluatePhoneViewHolder();
			convertView = View.inflate(activity, R.layout.item_evaluate_phone,
					null);
			holder.brandText = (TextView) convertView
					.findViewById(R.id.brand_text);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
			holder.countText = (TextView) convertView
					.findViewById(R.id.count_text);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.evaluate_phone_item_image);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.evaluate_phone_item_container);
			convertView.setTag(holder);
		} else {
			holder = (EvaluatePhoneViewHolder) convertView.getTag();
		}
		// For brand Apple and model iPhone|6 the text is Apple iPhone 6; getModel must not return
		// null.
		holder.brandText.setText(phone.getBrand() + " "
				+ phone.getModel().replace('|', ' '));
		// Shown with no decimals and rounded, so 1299.6 displays as 1300.
		holder.priceText.setText(String.format("%.0f",
				phone.getHsb_maxprice()));
		// Joining with an empty string turns the number into text. Calling setText with an int
		// would look up a string resource instead.
		holder.countText.setText("" + phone.getHsb_count());

		ImageLoaderUtil.loadImage(phone.getHsb_picurl(), holder.picture);
		// Set on every bind, because a recycled row must open the phone it shows now, not the one
		// it showed before.
		holder.container.setOnClickListener(new EvaluatePhoneClickListener(
				this, phone));
		return convertView;
	}
}
