package com.obmedor.arecycle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.observer.ObservableValue;
import com.obmedor.arecycle.util.DeviceUtils;
import com.obmedor.arecycle.util.ProgressTask;
import com.obmedor.arecycle.view.DialogBuilder;
import com.obmedor.arecycle.view.SmartEvaluateRotateIcon;
import com.obmedor.arecycle.view.SmartEvaluateView;
import com.obmedor.root.RootChecker;
import com.obmedor.roottools.SystemUtil;
import com.obmedor.roottools.shell.Command;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the chosen clean steps one after another: 0 SMS, 1 contacts, 2 call log, 3 app caches,
 * 4 fill and free internal space, 5 fill and free external space.
 */
public class CleanActivity extends BaseActivity {
	static final String MEM_FILE = "clean_fill";
	static final String TEMP_DIR = ".arecycle_clean";
	private static final int[] VIEW_IDS = { R.id.clean_step_0, R.id.clean_step_1, R.id.clean_step_2,
			R.id.clean_step_3, R.id.clean_step_4, R.id.clean_step_5 };
	// item_selected holds SMS, call log, contacts, app cache, system cache, storage; this is the
	// item each step does the work of.
	private static final int[] STEP_ITEMS = { 0, 2, 1, 3, 4, 5 };

	SmartEvaluateView[] smartEvaluateViews = new SmartEvaluateView[6];
	SmartEvaluateRotateIcon rotateIcon;
	TextView statusText;
	Button cleanButton;
	/** Set once contacts could be deleted; step 1 shows a warning otherwise. */
	boolean contactsDeleted = false;
	/** Set once the internal fill file is written. */
	boolean memFileFilled = false;
	/** Set once the external fill has run. */
	boolean storageFilled = false;
	boolean cleanStarted = false;
	int pendingCount;
	ObservableValue taskScheduler = new ObservableValue();
	List<ProgressTask> tasks = new ArrayList<ProgressTask>();
	ProgressTask currentTask;
	private List<File> tempDirs = new ArrayList<File>();
	private Handler handler = new CleanHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clean_activity);
		rotateIcon = (SmartEvaluateRotateIcon) findViewById(R.id.rotate_icon);
		statusText = (TextView) findViewById(R.id.status_text);
		cleanButton = (Button) findViewById(R.id.clean_button);
		cleanButton.setOnClickListener(new CleanSmsCheckClickListener(this));
		cleanButton.setEnabled(false);

		boolean[] selected = getIntent().getBooleanArrayExtra("item_selected");
		ProgressTask[] steps = { new DeleteSmsTask(this), new DeleteContactsTask(this),
				new DeleteCallLogsTask(this), new CleanAppsTask(this), new FillMemFileTask(this),
				new FillStorageTask(this) };
		// Built from the last step back, so each chosen step's level is the next chosen step.
		int next = -1;
		for (int step = 5; step >= 0; step--) {
			smartEvaluateViews[step] = (SmartEvaluateView) findViewById(VIEW_IDS[step]);
			if (selected[STEP_ITEMS[step]]) {
				steps[step].onLevelChanged(next);
				tasks.add(0, steps[step]);
				taskScheduler.addListener(steps[step]);
				next = step;
			} else {
				smartEvaluateViews[step].setVisibility(View.GONE);
			}
		}
		cleanStarted = true;
		sendStatus(1, 10, next);
	}

	void sendStatus(int what, int arg1, int arg2) {
		handler.obtainMessage(what, arg1, arg2).sendToTarget();
	}

	void deleteSms() {
		getContentResolver().delete(Telephony.Sms.CONTENT_URI, null, null);
	}

	void deleteContacts() {
		try {
			getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, null, null);
			contactsDeleted = true;
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	void deleteCallLogs() {
		getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
	}

	/**
	 * With su every app's cache folder is emptied in the shell, else the app's own cache folders;
	 * then step 3 reports itself done.
	 */
	void cleanApps() {
		RootChecker.start();
		if (SystemUtil.isRootAvailable()) {
			// The folder that holds every app's data folder, e.g. /data/user/0.
			String appsDir = new File(getApplicationInfo().dataDir).getParent();
			Command command = new Command(0, false, "rm -rf " + appsDir + "/*/cache/*");
			try {
				SystemUtil.getShell(true).add(command);
				synchronized (command) {
					while (!command.isFinished()) {
						command.wait();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			deleteFiles(getCacheDir());
			if (getExternalCacheDir() != null) {
				deleteFiles(getExternalCacheDir());
			}
		}
		sendStatus(1, 3, currentTask.getLevel());
	}

	/** Writes one file over the free internal space. */
	void fillMemFile() throws IOException {
		writeFile(new File(getFilesDir(), MEM_FILE), DeviceUtils.getDataStorageInfo().available);
	}

	void deleteMemFile() {
		new File(getFilesDir(), MEM_FILE).delete();
	}

	/**
	 * Writes a file over the free space of each writable external path, in a temp dir there;
	 * -1 when nothing could be written.
	 */
	int fillStorage() {
		int filled = 0;
		for (String path : DeviceUtils.getExternalStoragePaths()) {
			File dir = new File(path, TEMP_DIR);
			if (!dir.mkdirs() && !dir.isDirectory()) {
				continue;
			}
			tempDirs.add(dir);
			try {
				writeFile(new File(dir, MEM_FILE), DeviceUtils.getStorageInfo(new File(path)).available);
				filled++;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return filled > 0 ? filled : -1;
	}

	void removeTempDirs() {
		for (File dir : tempDirs) {
			deleteFiles(dir);
			dir.delete();
		}
		tempDirs.clear();
	}

	private static void writeFile(File file, long size) throws IOException {
		byte[] buffer = new byte[64 * 1024];
		FileOutputStream out = new FileOutputStream(file);
		try {
			for (long written = 0; written < size; written += buffer.length) {
				out.write(buffer, 0, (int) Math.min(buffer.length, size - written));
			}
		} finally {
			out.close();
		}
	}

	private static void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFiles(file);
				file.delete();
			}
		}
	}

	void cancelTasks() {
		for (ProgressTask task : tasks) {
			task.cancel(true);
		}
		if (currentTask != null) {
			currentTask.cancel(true);
		}
	}

	void showConfirmDialog() {
		new DialogBuilder(this).setTitle(getString(R.string.clean_finished))
				.setMessage(getString(R.string.clean_done_message))
				.setFirstButton(getString(R.string.quit), new CleanExitActivityListener(this))
				.setSecondButton(getString(R.string.cancel), new CleanDialogCloseListener(this)).create().show();
	}

	/** Called from step 5's thread when no external path could be written. */
	void notifyResult() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new DialogBuilder(CleanActivity.this).setMessage(getString(R.string.clean_storage_failed))
						.setFirstButton(getString(R.string.confirm), new CleanPromptDismissListener(CleanActivity.this))
						.create().show();
			}
		});
	}

	/** Hands the default SMS role back to the given app. */
	void setDefaultSmsApp(String packageName) {
		Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
		intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (!cleanStarted) {
			super.onBackPressed();
			return;
		}
		new DialogBuilder(this).setMessage(getString(R.string.clean_quit_running))
				.setFirstButton(getString(R.string.quit), new CleanExitDialogListener(this))
				.setSecondButton(getString(R.string.cancel), new CleanDismissListener(this)).create().show();
	}
}
