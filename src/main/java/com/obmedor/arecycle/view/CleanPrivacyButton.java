/*
 * Combines a checkbox and a button that are inflated from a layout. The button starts disabled,
 * and the checkbox's change listener is a PrivacyCheckListener built with this view. Click
 * listeners set on this view are passed to the inner button.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obmedor.arecycle.R;

public class CleanPrivacyButton extends LinearLayout {

	private CheckBox agreeCheckBox;
	Button cleanButton;

	/**
	 * This constructor neither inflates the layout nor binds the listener, so both child fields
	 * stay null.
	 */
	public CleanPrivacyButton(Context context) {
		super(context);
	}

	public CleanPrivacyButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CleanPrivacyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		bindListeners();
	}

	private void bindListeners() {
		agreeCheckBox.setOnCheckedChangeListener(new PrivacyCheckListener(this));
	}

	private void initView(Context context) {
		LayoutInflater inflater=LayoutInflater.from(context);
		inflater.inflate(R.layout.privacy_clean_button, this);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_check_box);
		cleanButton = (Button) findViewById(R.id.clean_btn);
		cleanButton.setEnabled(false);
	}
	
	/**
	 * The listener goes to the inner button, not to this layout, so a click lands only while the
	 * button is enabled.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		cleanButton.setOnClickListener(l);
	}
}
