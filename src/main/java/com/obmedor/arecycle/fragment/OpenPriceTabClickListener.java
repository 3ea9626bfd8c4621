/*
 * Click handler that calls openPriceTab on the owning PhoneMatchFragment only when a network is
 * available; otherwise it shows a short toast and does nothing else.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.util.NetworkUtil;

class OpenPriceTabClickListener implements View.OnClickListener {
	final PhoneMatchFragment owner;

	OpenPriceTabClickListener(PhoneMatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtil.isNetworkAvailable()) {
			// The owner's activity supplies the toast's context.
			ToastUtil.show(owner.activity, R.string.reminding_network_unavailable, Toast.LENGTH_SHORT);
			return;
		}

		owner.openPriceTab();
	}
}
