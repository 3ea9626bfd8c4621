package com.obmedor.arecycle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.server.RecycleServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephony;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
	private static final int[] STEPS = { R.id.clean_step_0, R.id.clean_step_1, R.id.clean_step_2, R.id.clean_step_3,
			R.id.clean_step_4, R.id.clean_step_5 };
	private RecycleServer server;

	@Before
	public void startServer() {
		server = RecycleServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static boolean dialogShown(int messageRes) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			TextView message = (TextView) dialog.findViewById(R.id.dialog_description);
			if (dialog.isShowing() && message != null
					&& message.getText().toString().equals(dialog.getContext().getString(messageRes))) {
				return true;
			}
		}
		return false;
	}

	private static List<String> deletedUris() {
		List<String> uris = new ArrayList<String>();
		for (Uri uri : shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getDeletedUris()) {
			uris.add(uri.toString());
		}
		return uris;
	}

	@Test
	public void privacyTabCleanRunsChosenStepsInOrderAndEndsWithDialog() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
		// 16 and 8 free blocks of 4096 bytes: the fills stay small.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 64, 32, 16);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 64, 32, 8);
		File cached = new File(app.getCacheDir(), "old.tmp");
		assertTrue(cached.createNewFile());

		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("INTENT_DATA_KEY_PAGE", 2)).setup().get();
		View start = main.findViewById(R.id.clean_btn);
		assertFalse(start.isEnabled());
		((CheckBox) main.findViewById(R.id.agree_check_box)).setChecked(true);
		start.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// App cache and system cache come ticked; the other four are ticked here.
		for (int id : new int[] { R.id.short_message_container, R.id.call_log_container, R.id.contacts_container,
				R.id.storage_container }) {
			popup.getContentView().findViewById(id).performClick();
		}
		popup.getContentView().findViewById(R.id.clean_now).performClick();
		assertFalse(popup.isShowing());

		CleanActivity activity = Robolectric.buildActivity(CleanActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		File memFile = new File(activity.getFilesDir(), CleanActivity.MEM_FILE);
		File storageFile = new File(new File(Environment.getExternalStorageDirectory(), CleanActivity.TEMP_DIR),
				CleanActivity.MEM_FILE);
		List<String> labels = new ArrayList<String>();
		long memFilled = 0;
		long storageFilled = 0;
		for (int i = 0; i < 1500 && !dialogShown(R.string.clean_done_message); i++) {
			memFilled = Math.max(memFilled, memFile.length());
			storageFilled = Math.max(storageFilled, storageFile.length());
			shadowOf(Looper.getMainLooper()).idle();
			String label = activity.cleanButton.getText().toString();
			if (labels.isEmpty() || !labels.get(labels.size() - 1).equals(label)) {
				labels.add(label);
			}
			Thread.sleep(10);
		}
		assertTrue(dialogShown(R.string.clean_done_message));
		assertEquals(Arrays.asList(activity.getString(R.string.clean_state_sms),
				activity.getString(R.string.clean_state_contacts), activity.getString(R.string.clean_state_call_log),
				activity.getString(R.string.clean_state_apps), activity.getString(R.string.clean_state_memory),
				activity.getString(R.string.clean_state_storage), activity.getString(R.string.clean_finished)), labels);
		assertEquals(Arrays.asList(Telephony.Sms.CONTENT_URI.toString(),
				ContactsContract.RawContacts.CONTENT_URI.toString(), CallLog.Calls.CONTENT_URI.toString()), deletedUris());
		assertFalse(cached.exists());
		// Both fills covered the free space and are gone again.
		assertEquals(16 * 4096, memFilled);
		assertEquals(8 * 4096, storageFilled);
		assertFalse(memFile.exists());
		assertFalse(storageFile.getParentFile().exists());
		assertEquals(activity.getString(R.string.clean_finished), activity.statusText.getText().toString());
		for (int id : STEPS) {
			ImageView icon = (ImageView) activity.findViewById(id).findViewById(R.id.icon);
			assertEquals(R.drawable.radar_item_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// The finished button hands the SMS role back and closes the screen.
		assertTrue(activity.cleanButton.isEnabled());
		activity.cleanButton.performClick();
		assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void schedulerRunsOnlyChosenStepsAndStopsAtMinusOne() throws Exception {
		// Call log and storage chosen; external storage is not mounted, so the fill writes nothing.
		boolean[] items = { false, true, false, false, false, true };
		CleanActivity activity = Robolectric.buildActivity(CleanActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CleanActivity.class).putExtra("item_selected", items))
				.create().get();
		assertEquals(2, activity.tasks.size());
		assertEquals(5, activity.tasks.get(0).getLevel());
		assertEquals(-1, activity.tasks.get(1).getLevel());
		for (int step = 0; step < 6; step++) {
			assertEquals(step == 2 || step == 5, activity.findViewById(STEPS[step]).getVisibility() == View.VISIBLE);
		}
		for (int i = 0; i < 1000 && !dialogShown(R.string.clean_done_message); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(dialogShown(R.string.clean_storage_failed));
		assertTrue(dialogShown(R.string.clean_done_message));
		assertEquals(-1, activity.pendingCount);
		assertEquals(Arrays.asList(CallLog.Calls.CONTENT_URI.toString()), deletedUris());

		// After -1 the scheduler has no listeners: a step id no longer starts a task.
		activity.taskScheduler.setValue(2);
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, deletedUris().size());
	}
}
