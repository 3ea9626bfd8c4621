/*
 * Hosts the cleaning-options popup behind the privacy button and starts CleanActivity with the
 * chosen items. onCreateView stores the activity and preferences, reads the accessibility and
 * external storage state, then builds the popup once. onActivityCreated makes the privacy button
 * show that popup. Pressing clean-now counts the checkboxes, which also fills selectedItems, and
 * sends that array as the item_selected extra. The SMS row may ask the system to make this app the
 * default SMS app, and onActivityResult then sets the SMS checkbox from the answer.
 */
package com.obmedor.arecycle.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obmedor.Utility.StorageChecker;
import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.CleanActivity;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.CleanPrivacyButton;
import com.obmedor.arecycle.view.NavigationMode;

import java.util.Arrays;

public class CleanFragment extends BaseFragment {
	/**
	 * Checkbox fields are bound in showPopup and read by countSelected and onActivityResult, so
	 * they stay null until the view is created.
	 */
	CheckBox systemCacheCheckBox;
	CheckBox smsCheckBox;
	CheckBox appCacheCheckBox;
	CheckBox callLogCheckBox;
	CheckBox contactsCheckBox;
	CheckBox storageCheckBox;
	PopupWindow popupWindow;
	Activity activity;
	SharedPreferences prefs;
	/**
	 * Checked state from the last countSelected call, in index order SMS, call log, contacts, app
	 * cache, system cache, storage; null before the first clean-now press.
	 */
	boolean[] selectedItems;
	/**
	 * Set to true when the SMS row is tapped while this app is already the default, or by a
	 * request-code-0 result of RESULT_OK.
	 */
	boolean defaultSmsSet = false;
	private int lastCount = 0;
	/**
	 * accessibilityKnown is true only when the last read of the enabled-services setting was
	 * non-null; accessibilityEnabled then tells whether this app's service was listed.
	 */
	boolean accessibilityKnown = false;
	boolean accessibilityEnabled = false;
	private boolean storageAvailable = false;
	/**
	 * Set by checkStorage and true only for the fully mounted state; showPopup reads it to disable
	 * the storage option.
	 */
	private boolean storageWritable = false;
	private CleanPrivacyButton privacyButton;

	// 创建popover
	private void showPopup() {
		// Inflated with no parent; the PopupWindow below supplies the width and height.
		View popupView = getActivity().getLayoutInflater().inflate(R.layout.clean_popup_window, null);
		smsCheckBox = (CheckBox) popupView.findViewById(R.id.short_message);
		callLogCheckBox = (CheckBox) popupView.findViewById(R.id.call_log);
		contactsCheckBox = (CheckBox) popupView.findViewById(R.id.contacts);
		appCacheCheckBox = (CheckBox) popupView.findViewById(R.id.app_cache);

		// 短信功能屏蔽
		smsCheckBox.setChecked(false);
		// Disabling a checkbox only blocks taps on the box itself; the row listeners below still
		// change its checked state through setChecked.
		smsCheckBox.setEnabled(false);

		// 通话记录屏蔽
		callLogCheckBox.setEnabled(false);

		// 联系人屏蔽
		contactsCheckBox.setEnabled(false);

		// 应用缓存固定选中
		appCacheCheckBox.setChecked(true);
		appCacheCheckBox.setEnabled(false);

		systemCacheCheckBox = (CheckBox) popupView.findViewById(R.id.system_cache);
		// 系统缓存固定选中
		systemCacheCheckBox.setChecked(true);
		systemCacheCheckBox.setEnabled(false);

		// 存储不可用或不可写时屏蔽sd卡选项
		storageCheckBox = (CheckBox) popupView.findViewById(R.id.storage);
		// Either check alone disables the storage option, so a read-only mount is blocked as well;
		// storageWritable must already be set by checkStorage.
		if (!StorageChecker.isAvailable()) {
			storageCheckBox.setEnabled(false);
		}
		if (!storageWritable) {
			storageCheckBox.setEnabled(false);
		}

		// Focusable popup; a background drawable is set below, which older platform versions need
		// before an outside touch dismisses a popup.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});

		popupView.findViewById(R.id.clean_now).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// countSelected must run before putExtra because it rebuilds selectedItems from
				// the current checkboxes; with nothing checked a toast is shown and the popup
				// stays open.
				if (countSelected(popupView) == 0) {
					ToastUtil.show(getActivity(), R.string.reminding_clean_selected_nothing, Toast.LENGTH_LONG);
				} else {
					Intent intent = new Intent();
					intent.putExtra("item_selected", selectedItems);
					intent.setClass(getActivity(), CleanActivity.class);
					getActivity().startActivity(intent);

					// Dismissed only after the activity is started; the same popup object is shown
					// again on the next privacy-button tap.
					popupWindow.dismiss();
				}
			}
		});

		popupView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		popupView.findViewById(R.id.short_message_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On KitKat or later the row toggles only when this app is already the default SMS
				// app. Otherwise it saves the current default under default_sms and requests the
				// change with request code 0. If no default package is reported, the tap does
				// nothing; earlier versions just toggle.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					String packageName = activity.getPackageName();
					String defaultSms = Telephony.Sms.getDefaultSmsPackage(activity);
					if (defaultSms != null) {
						if (!defaultSms.equals(packageName)) {
							// 如果当前不是默认app，将它设置为默认app
							prefs.edit().putString("default_sms", defaultSms).commit();
							Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
							intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName);
							startActivityForResult(intent, 0);
						} else {
							defaultSmsSet = true;
							if (smsCheckBox.isChecked()) {
								smsCheckBox.setChecked(false);
							} else {
								smsCheckBox.setChecked(true);
							}
						}
					}
				} else {
					if (smsCheckBox.isChecked()) {
						smsCheckBox.setChecked(false);
					} else {
						smsCheckBox.setChecked(true);
					}
				}
			}
		});
		popupView.findViewById(R.id.call_log_container).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callLogCheckBox.isChecked()) {
					callLogCheckBox.setChecked(false);
				} else {
					callLogCheckBox.setChecked(true);
				}
			}
		});

		// These rows use separate listener classes that receive this fragment, so they can reach
		// its package-private fields and methods.
		popupView.findViewById(R.id.contacts_container).setOnClickListener(new ContactsToggleListener(this));
		popupView.findViewById(R.id.app_cache_container).setOnClickListener(new AccessibilityToggleListener(this));
		popupView.findViewById(R.id.system_cache_container).setOnClickListener(new SystemCacheToggleListener(this));
		popupView.findViewById(R.id.storage_container).setOnClickListener(new StorageToggleListener(this));
	}

	/**
	 * Splits the colon-separated setting and looks for this app's exact component name. Example:
	 * "x/y.A:com.obmedor.arecycle/com.obmedor.arecycle.util.Accessibility" gives two entries, the
	 * second matches, and it returns true. A null setting marks the state unknown and returns
	 * false.
	 */
	private boolean checkAccessibility() {
		String value = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
		if (value != null) {
			accessibilityKnown = true;
			accessibilityEnabled = Arrays.asList(value.split(":")).contains("com.obmedor.arecycle/com.obmedor.arecycle.util.Accessibility");
			return accessibilityEnabled == true;
		}
		accessibilityKnown = false;
		return false;
	}

	boolean needsPermission() {
		// Returns false while the state is unknown, so it is true only when the setting was read
		// and the service was missing.
		return accessibilityKnown && !accessibilityEnabled;
	}

	/*
		获取已选中的数量，同时保存每个选项的选中状态，用于传递到下一个activity
		@param popupView popover视图
		@return 选中的总数
	 */
	private int countSelected(View popupView) {
		boolean smsSelected = smsCheckBox.isChecked();
		boolean callLogSelected = callLogCheckBox.isChecked();
		boolean contactsSelected = contactsCheckBox.isChecked();
		boolean appCacheSelected = appCacheCheckBox.isChecked();
		boolean systemCacheSelected = systemCacheCheckBox.isChecked();
		boolean storageSelected = storageCheckBox.isChecked();

		// The count equals the number of true entries written to selectedItems below.
		int count = 0;
		if (smsSelected) {
			count += 1;
		}

		if (callLogSelected) {
			count += 1;
		}

		if (contactsSelected) {
			count += 1;
		}

		if (appCacheSelected) {
			count += 1;
		}

		if (systemCacheSelected) {
			count += 1;
		}

		if (storageSelected) {
			count += 1;
		}

		// A new array is made on each call, so an array already put into an earlier intent is not
		// changed by later counts.
		selectedItems = new boolean[6];
		selectedItems[0] = smsSelected;
		selectedItems[1] = callLogSelected;
		selectedItems[2] = contactsSelected;
		selectedItems[3] = appCacheSelected;
		selectedItems[4] = systemCacheSelected;
		selectedItems[5] = storageSelected;
		return count;
	}

	/*
		检查外部存储的挂载状态
	 */
	void checkStorage() {
		// MEDIA_MOUNTED means available and writable, and MEDIA_MOUNTED_READ_ONLY means available
		// only. Any other state means neither.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			storageWritable = true;
			storageAvailable = true;
		} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			storageWritable = false;
			storageAvailable = true;
		} else {
			storageWritable = false;
			storageAvailable = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// activity and prefs are stored first because the listeners built in showPopup use them.
		activity = getActivity();
		prefs = activity.getSharedPreferences("clean_tag", Context.MODE_PRIVATE);
		View view = inflater.inflate(R.layout.clean_fragment, null);
		privacyButton = (CleanPrivacyButton) view.findViewById(R.id.privacy_button);

		ActionBarView actionBar = (ActionBarView) view.findViewById(R.id.action_bar);
		actionBar.setMode(NavigationMode.NONE);
		// checkStorage must come before showPopup, which reads storageWritable; the popup is built
		// once per view, so its checkboxes keep their state between showings.
		checkAccessibility();
		checkStorage();
		showPopup();
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 0 answers the default-SMS change request; codes other than 0 and 2 are ignored.
		switch (requestCode) {
			case 0:
				// Any result other than RESULT_OK, including a cancel, unchecks SMS.
				defaultSmsSet = (resultCode == Activity.RESULT_OK);
				if (defaultSmsSet) {
					smsCheckBox.setChecked(true);
				} else {
					smsCheckBox.setChecked(false);
				}
				break;

			case 2:
				// The isAdded guard skips the re-check when the fragment is detached; app cache is
				// only ever ticked here, never unticked.
				if (isAdded()) {
					checkAccessibility();
					if (accessibilityEnabled) {
						appCacheCheckBox.setChecked(true);
					}
				}
				break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so privacyButton and popupWindow are already set; each tap
		// shows the same popup centred over the clicked view's root.
		privacyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.showAtLocation(v.getRootView(), Gravity.CENTER, 0, 0);
			}
		});
	}
}
