/*
 * Opens the detail screen for the phone model captured when its row was bound, by calling back
 * into the adapter.
 */
package com.obmedor.arecycle.adapter;

import android.view.View;

import com.obmedor.arecycle.model.EvaluatePhoneModel;

class EvaluatePhoneClickListener implements View.OnClickListener {
	final EvaluatePhoneAdapter adapter;
	final EvaluatePhoneModel model;

	EvaluatePhoneClickListener(EvaluatePhoneAdapter adapter,
			EvaluatePhoneModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		adapter.openDetail(model);
	}
}
