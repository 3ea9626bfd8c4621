package com.obmedor.root;

import android.content.Context;
import android.os.Environment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchCleanTest {
	@Test
	public void paths() {
		Context c = RuntimeEnvironment.getApplication();
		System.out.println("DATADIR " + c.getApplicationInfo().dataDir);
		System.out.println("CACHE " + c.getCacheDir());
		System.out.println("FILES " + c.getFilesDir());
		System.out.println("EXTCACHE " + c.getExternalCacheDir());
		System.out.println("EXT " + Environment.getExternalStorageDirectory() + " " + Environment.getExternalStorageState());
		System.out.println("DATA " + Environment.getDataDirectory());
	}
}
