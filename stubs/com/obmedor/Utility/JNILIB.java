// Stand-in for the native library com.obmedor.Utility.JNILIB, whose init(Context, int) starts the
// vendor's native code with the app's context and icon. No native code is loaded here; the call is
// recorded: initCount counts the calls and initIconId keeps the last icon resource id.
package com.obmedor.Utility;

import android.content.Context;

public class JNILIB {
	public static int initCount;
	public static int initIconId;

	public static void init(Context context, int iconId) {
		initCount++;
		initIconId = iconId;
	}
}
