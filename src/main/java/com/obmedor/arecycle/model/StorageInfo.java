/*
 * Holds total and available storage sizes; toLog writes both to the Android log and to standard
 * output.
 */
package com.obmedor.arecycle.model;

import android.util.Log;

public class StorageInfo {
	public long total;
	public long available;

	public void toLog() {
		Log.d("StorageInfo", "total:" + total + "---available:" + available);
		System.out.print("total:" + total + "---available:" + available);
	}
}
