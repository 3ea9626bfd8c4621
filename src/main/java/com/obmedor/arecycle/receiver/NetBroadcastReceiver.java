package com.obmedor.arecycle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared in the manifest for CONNECTIVITY_CHANGE. Passes each broadcast's action to every
 * registered callback; screens add themselves to the static list and remove themselves when gone.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
	public static List<NetStateCallback> callbacks = new ArrayList<NetStateCallback>();

	@Override
	public void onReceive(Context context, Intent intent) {
		for (NetStateCallback callback : callbacks) {
			callback.onResult(intent.getAction());
		}
	}
}
