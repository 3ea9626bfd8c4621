/*
 * Holds one order row's views, kept in the row's tag for reuse.
 */
package com.obmedor.arecycle.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {
	ImageView image;
	TextView name;
	TextView price;
	Button button;
}
