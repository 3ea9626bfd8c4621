package com.obmedor.arecycle.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.util.DeviceUtils;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;

/**
 * Sends the user's feedback, with an optional contact email, to the feedback server.
 */
public class FeedbackActivity extends BaseActivity {

	EditText contentEdit;
	EditText contactEdit;
	String contentText;
	String contactText;
	UserApi apiClient;
	private Button submitButton;

	/**
	 * The content is required; a contact, when given, must be a valid email.
	 */
	final boolean validateInput() {
		if (contentText.length() == 0) {
			ToastUtil.show(this, R.string.feedback_content_empty, Toast.LENGTH_SHORT);
			return false;
		}
		if (contactText.length() > 0 && !DeviceUtils.isValidEmail(contactText)) {
			ToastUtil.show(this, R.string.feedback_email_invalid, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		apiClient = new UserApi(this);
		initActionBar();
		contentEdit = (EditText) findViewById(R.id.content_edit);
		contactEdit = (EditText) findViewById(R.id.contact_edit);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new FeedbackSubmitListener(this));
	}
}
