/*
 * A clickable home-screen item that inflates a layout with a title and an optional icon, both
 * taken from XML attributes. Clicks are routed to an inner click area instead of to the whole
 * layout.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedor.arecycle.R;

public class HomeEvaluateButton extends LinearLayout {

	private ImageView icon;
	private View rootView;
	private TextView titleView;
	private String title;
	private Drawable iconDrawable;
	private LinearLayout clickArea;

	public HomeEvaluateButton(Context context) {
		// Every constructor goes through the three-argument one, so the layout is always inflated.
		this(context, null);
	}

	public HomeEvaluateButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeEvaluateButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.HomeEvaluateButton, defStyle, 0);
		title = ta.getString(R.styleable.HomeEvaluateButton_title);
		iconDrawable = ta.getDrawable(R.styleable.HomeEvaluateButton_icon);
		ta.recycle();

		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater
				.inflate(R.layout.arecycle_evaluate_button, this);
		titleView = (TextView) rootView.findViewById(R.id.title);
		icon = (ImageView) rootView.findViewById(R.id.icon);
		clickArea=(LinearLayout)rootView.findViewById(R.id.click_area);
		
		if (title != null) {
			titleView.setText(title);
		}

		if (iconDrawable != null) {
			icon.setImageDrawable(iconDrawable);
			icon.setVisibility(View.VISIBLE);
		} else {
			// With no icon attribute the icon is GONE and takes no space.
			icon.setVisibility(View.GONE);
		}
	}

	/**
	 * Showing the icon does not check for a drawable, so a view built without one shows an empty
	 * ImageView.
	 */
	public void setHasIcon(boolean has){
		if(has){
			icon.setVisibility(View.VISIBLE);
		}else{
			icon.setVisibility(View.GONE);
		}
	}
	@Override
	public void setOnClickListener(OnClickListener l) {
		clickArea.setOnClickListener(l);
	}
}
