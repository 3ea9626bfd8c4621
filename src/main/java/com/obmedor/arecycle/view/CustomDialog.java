/*
 * Dialog built with a given theme; onCreate only delegates to Dialog, so DialogBuilder supplies
 * all content and behaviour.
 */
package com.obmedor.arecycle.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
