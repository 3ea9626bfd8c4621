package com.obmedor.arecycle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.database.PhonePropertiesDao;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.EvaluatePhoneDetailModel;
import com.obmedor.arecycle.model.VerifyPhoneResultModel;
import com.obmedor.arecycle.receiver.NetBroadcastReceiver;
import com.obmedor.arecycle.receiver.NetStateCallback;
import com.obmedor.arecycle.util.DeviceInfo;
import com.obmedor.arecycle.util.NetworkUtil;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.DialogBuilder;
import com.obmedor.arecycle.view.NavigationMode;
import com.obmedor.arecycle.view.SmartEvaluateRotateIcon;
import com.obmedor.arecycle.view.SmartEvaluateView;
import com.obmedor.libantutu.ObmedorLib;

public class SmartEvaluateActivity extends BaseActivity {
	public static final int[] indexes = new int[] { 0, 1, 2, 3, 4 };
	/**
	 * One entry per evaluate view, in the same order: model, RAM, storage, device id, CPU.
	 */
	private String[] checkContents = new String[5];
	SmartEvaluateView[] evaluateViews = new SmartEvaluateView[5];
	private SmartEvaluateRotateIcon rotateIcon;
	private TextView titleText;
	private Button actionButton;
	TextView statusText;
	private UserPropertiesDao evaluateSession;
	PhonePropertiesDao evaluateDataManager;
	/**
	 * Set in onDestroy so code that outlives the screen can tell it is gone.
	 */
	boolean destroyed = false;
	/**
	 * Starts true and turns false on the first updateStatus call; confirmExit shows its dialog
	 * only while it is true.
	 */
	private boolean idle = true;

	private NetStateCallback netListener;
	{
		netListener = new SmartEvaluateNetworkListener(this);
	}

	Handler handler = new SmartEvaluateHandler(this);

	/**
	 * 1 is finished, 0 undetermined, -1 failed; only 1 and -1 re-enable the action button, and
	 * other values change only idle and the no-data fallback.
	 */
	void updateStatus(int result) {
		idle = false;
		if (result == VerifyPhoneResultModel.STATE_TRUE) {
			actionButton.setEnabled(true);
			actionButton.setText(R.string.evaluate_again);
			statusText.setText(R.string.finish_evaluate);
			rotateIcon.setStatus(1);
			titleText.setText(R.string.evaluate_finish);
		} else if (result == VerifyPhoneResultModel.STATE_FALSE) {
			actionButton.setText(R.string.evaluating);
			statusText.setText(R.string.finish_evaluate);
			rotateIcon.setStatus(0);
			titleText.setText(R.string.evaluate_undetermined);
		} else if (result == VerifyPhoneResultModel.STATE_UNKNOWN) {
			actionButton.setEnabled(true);
			actionButton.setText(R.string.request_again);
			statusText.setText(R.string.finish_evaluate);
			rotateIcon.setStatus(-1);
			titleText.setText(R.string.evaluate_fail);
			
		}
		// With no stored data the button offers manual evaluation and its click listener is
		// replaced, whatever the result.
		if (!evaluateDataManager.isData()) {
			actionButton.setText(R.string.manual_evaluate);
			actionButton.setOnClickListener(new OpenMainPageClickListener(this));
		}
	}

	private void registerListeners() {
		ObmedorLib
				.getInstance()
				.setOnFinishListener(
						new VerifyPhoneResultListener(this));
		
		NetBroadcastReceiver.callbacks.add(netListener);
		actionButton.setOnClickListener(new SmartEvaluateDetailClickListener(this));
		// Evaluation starts right here, so every listener has to be registered before this call.
		startEvaluate();
	}
	
	final void goToDetail() {
		Intent intent = new Intent(SmartEvaluateActivity.this,
				EvaluatePhoneDetailActivity.class);
		EvaluatePhoneDetailModel model = new EvaluatePhoneDetailModel(
				evaluateDataManager.getPhoneTypeMatch().getHsb_itemid(),
				evaluateSession.getUid(), evaluateSession.getUsername(),
				EvaluatePhoneDetailModel.ITEM_ID_FROM_CHECK,
				evaluateDataManager.getPhoneTypeMatch().getBrand());
		intent.putExtra("INTENT_MODEL_KEY", model);
		startActivityWithTransition(intent);
	}

	final void startEvaluate() {
		// Without a network nothing is started here; message 3 goes to handler instead.
		if (!NetworkUtil.isNetworkAvailable()) {
			handler.sendEmptyMessage(3);
		} else {
			actionButton.setEnabled(false);
			actionButton.setText(R.string.verify_phone);
			statusText.setText(R.string.wait_verify);
			rotateIcon.setStatus(2);
			// The button stays disabled until updateStatus receives 1 or -1.
			new SmartEvaluateProgressThread(this).start();
		}
	}

	private void bindViews() {
		evaluateViews[0] = (SmartEvaluateView) findViewById(R.id.evaluate_view_1);
		evaluateViews[1] = (SmartEvaluateView) findViewById(R.id.evaluate_view_2);
		evaluateViews[2] = (SmartEvaluateView) findViewById(R.id.evaluate_view_3);
		evaluateViews[3] = (SmartEvaluateView) findViewById(R.id.evaluate_view_4);
		evaluateViews[4] = (SmartEvaluateView) findViewById(R.id.evaluate_view_5);

		titleText = (TextView) findViewById(R.id.title);
		actionButton = (Button) findViewById(R.id.action_button);
		statusText = (TextView) findViewById(R.id.status_text);
		rotateIcon = (SmartEvaluateRotateIcon) findViewById(R.id.rotate_icon);
		ObmedorLib.getInstance().setBackgroundColor(234, 19, 85);
	}

	private void fillCheckContents() {
		checkContents[0] = DeviceInfo.getDeviceModel();
		checkContents[1] = DeviceInfo.getRamSize();
		checkContents[2] = DeviceInfo.getStorageSize();
		checkContents[3] = DeviceInfo.getDeviceId(this,true);
		checkContents[4] = DeviceInfo.getCpuInfo();
		for (int i = 0; i < checkContents.length; i++) {
			evaluateViews[i].setCheckContent(checkContents[i]);
		}
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.action_bar);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(new SmartEvaluateBackClickListener(this));
	}

	/**
	 * Returns true when it has shown the dialog and consumed back; false lets onBackPressed fall
	 * through to the default.
	 */
	public boolean confirmExit() {
		if (!idle) {
			return false;
		}
		DialogBuilder builder = new DialogBuilder(this);
		builder.setMessage(getString(R.string.cancel_evaluate));
		builder.setTitle(getString(R.string.cancel));
		builder.setSecondButton(getString(R.string.confirm),
				new DismissDialogListener(this));
		builder.setFirstButton(getString(R.string.quit),
				new FinishActivityDialogListener(this));
		builder.create().show();
		return true;
	}

	@Override
	public void onBackPressed() {
		if (!confirmExit()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smart_evaluate);
		evaluateSession = new UserPropertiesDao(this);
		evaluateDataManager = new PhonePropertiesDao(this);
		initActionBar();
		bindViews();
		fillCheckContents();
		registerListeners();
	}

	@Override
	protected void onDestroy() {
		// Removed from the static list so it stops holding and notifying this activity after
		// destruction.
		if (netListener != null) {
			NetBroadcastReceiver.callbacks.remove(netListener);
		}
		destroyed = true;
		super.onDestroy();
	}

}
