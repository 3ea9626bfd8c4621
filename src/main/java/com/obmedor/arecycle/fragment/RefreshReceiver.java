/*
 * Broadcast receiver bound to a PhoneMatchFragment: on the phone-type-match refresh action it
 * dismisses the owner's loading dialog and then calls refreshPhoneMatch, and it ignores other
 * actions.
 */
package com.obmedor.arecycle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
	final PhoneMatchFragment owner;

	RefreshReceiver(PhoneMatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if ("com.obmedor.arecycle.ACTION_REFRESH_PHONE_TYPE_MATCH".equals(action)) {
			owner.loadingDialog.dismiss();
			owner.refreshPhoneMatch();
		}
	}
}
