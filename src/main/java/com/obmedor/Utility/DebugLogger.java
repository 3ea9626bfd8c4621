package com.obmedor.Utility;

import android.util.Log;

public class DebugLogger {
	private static final String TAG = "DebugLogger";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
