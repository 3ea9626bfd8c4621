package com.obmedor.arecycle.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obmedor.arecycle.ARecycleApplication;

public class NetworkUtil {

	/**
	 * True when there is an active network that is connected.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) ARecycleApplication
				.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
