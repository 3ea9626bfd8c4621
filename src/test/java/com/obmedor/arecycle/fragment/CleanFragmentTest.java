package com.obmedor.arecycle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.View;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.MainActivity;
import com.obmedor.server.RecycleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CleanFragmentTest {
	private static final String SERVICE = "com.obmedor.arecycle/com.obmedor.arecycle.util.Accessibility";
	private RecycleServer server;

	@Before
	public void startServer() {
		server = RecycleServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static void setAccessibility(String value) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, value);
	}

	@Test
	public void popupLocksFollowAppCacheAccessibilityAndSmsRole() {
		Context app = RuntimeEnvironment.getApplication();
		setAccessibility(SERVICE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("INTENT_DATA_KEY_PAGE", 2)).setup().get();
		CleanFragment fragment = (CleanFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.main_pager + ":2");
		View popup = fragment.popupWindow.getContentView();
		assertTrue(fragment.appCacheCheckBox.isChecked() && fragment.systemCacheCheckBox.isChecked());

		// SMS can be ticked only once this app is the default SMS app; the old default is kept.
		popup.findViewById(R.id.short_message_container).performClick();
		assertFalse(fragment.smsCheckBox.isChecked());
		Intent change = shadowOf(main).getNextStartedActivity();
		assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, change.getAction());
		assertEquals(app.getPackageName(), change.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
		assertEquals("com.android.messaging",
				app.getSharedPreferences("clean_tag", Context.MODE_PRIVATE).getString("default_sms", null));
		fragment.onActivityResult(0, Activity.RESULT_OK, null);
		assertTrue(fragment.smsCheckBox.isChecked());
		ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());

		// With accessibility on, app cache turns off and the other two still toggle.
		popup.findViewById(R.id.app_cache_container).performClick();
		assertFalse(fragment.appCacheCheckBox.isChecked());
		popup.findViewById(R.id.storage_container).performClick();
		assertTrue(fragment.storageCheckBox.isChecked());

		// Accessibility off on return from settings: both stay as they are, with a help toast,
		// and app cache sends the user to the accessibility settings instead of toggling.
		setAccessibility("");
		fragment.onActivityResult(2, Activity.RESULT_OK, null);
		popup.findViewById(R.id.storage_container).performClick();
		popup.findViewById(R.id.system_cache_container).performClick();
		assertTrue(fragment.storageCheckBox.isChecked() && fragment.systemCacheCheckBox.isChecked());
		assertEquals(app.getString(R.string.toast_accessibility_help), ShadowToast.getTextOfLatestToast());
		popup.findViewById(R.id.app_cache_container).performClick();
		assertFalse(fragment.appCacheCheckBox.isChecked());
		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

		// Turned on there: app cache comes back ticked and the lock opens.
		setAccessibility(SERVICE);
		fragment.onActivityResult(2, Activity.RESULT_OK, null);
		assertTrue(fragment.appCacheCheckBox.isChecked());
		popup.findViewById(R.id.storage_container).performClick();
		assertFalse(fragment.storageCheckBox.isChecked());

		// Nothing chosen: a toast, and the clean screen does not open.
		for (int id : new int[] { R.id.short_message_container, R.id.app_cache_container, R.id.system_cache_container }) {
			popup.findViewById(id).performClick();
		}
		popup.findViewById(R.id.clean_now).performClick();
		assertEquals(app.getString(R.string.reminding_clean_selected_nothing), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
