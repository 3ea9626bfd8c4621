package com.obmedor.Utility;

import android.os.Environment;

public class StorageChecker {

	/**
	 * True when external storage is mounted read-write (a read-only mount reports
	 * MEDIA_MOUNTED_READ_ONLY instead).
	 */
	public static boolean isAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
