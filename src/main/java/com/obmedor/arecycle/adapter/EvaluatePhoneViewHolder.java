/*
 * Holds one row's views, stored in the row's tag so that a recycled row skips findViewById.
 */
package com.obmedor.arecycle.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class EvaluatePhoneViewHolder {
	TextView brandText;
	TextView priceText;
	TextView countText;
	ImageView picture;
	LinearLayout container;
}
