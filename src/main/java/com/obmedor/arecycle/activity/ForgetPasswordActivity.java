package com.obmedor.arecycle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.model.FindPasswdRequestModel;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;
import com.obmedor.arecycle.view.PasswordEditText;
import com.obmedor.arecycle.view.TimeButton;

/**
 * Sets a new password for a mobile number, confirmed by the check code the server sends to it.
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

	private EditText accountEdit;
	private PasswordEditText passwordEdit;
	private EditText codeEdit;
	private TimeButton codeButton;
	private Button submitButton;
	private UserApi apiClient;

	private void bindViews() {
		accountEdit = (EditText) findViewById(R.id.account_edit);
		passwordEdit = (PasswordEditText) findViewById(R.id.password_edit);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		codeButton = (TimeButton) findViewById(R.id.code_button);
		submitButton = (Button) findViewById(R.id.submit_button);
	}

	private void bindListeners() {
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}

	private void requestCheckCode() {
		ObtainCheckCodeRequestModel model = new ObtainCheckCodeRequestModel();
		model.setMobile(accountEdit.getText().toString());
		apiClient.obtainCheckCode(model, new ForgetPasswordToastCallback(this));
	}

	private void submit() {
		FindPasswdRequestModel request = new FindPasswdRequestModel(accountEdit.getText().toString(),
				passwordEdit.getText().toString(), codeEdit.getText().toString());
		if (request.validate(this)) {
			progressDialog.show();
			apiClient.findPassword(request, new ForgetPasswordResultCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.code_button:
			requestCheckCode();
			break;
		case R.id.submit_button:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		apiClient = new UserApi(this);
		initActionBar();
		bindViews();
		bindListeners();
	}
}
