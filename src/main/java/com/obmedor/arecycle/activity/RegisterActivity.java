package com.obmedor.arecycle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;
import com.obmedor.arecycle.view.PasswordEditText;
import com.obmedor.arecycle.view.TimeButton;

/**
 * Registration by mobile number, password and check code; after registering it logs in with the
 * same mobile and password.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText mobileEdit;
	private PasswordEditText passwordEdit;
	private Button submitButton;
	private TextView agreementText;
	private EditText codeEdit;
	TimeButton codeButton;
	private UserApi apiClient;

	/**
	 * Saved by submit for loginAfterRegister, so the login uses the values actually registered
	 * even if the fields change later.
	 */
	private String mobile;
	private String password;

	private void bindViews() {
		agreementText = (TextView) findViewById(R.id.agreement_text);
		codeButton = (TimeButton) findViewById(R.id.code_button);
		// Starts disabled; nothing in this class enables it again.
		codeButton.setEnabled(false);
		mobileEdit = (EditText) findViewById(R.id.account_edit);
		submitButton = (Button) findViewById(R.id.submit_button);
		passwordEdit = (PasswordEditText) findViewById(R.id.password_edit);
		codeEdit = (EditText) findViewById(R.id.code_edit);
	}

	private void bindListeners() {
		agreementText.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		mobileEdit.addTextChangedListener(new MobileTextWatcher(this));
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}

	private ResultCallback<String> registerCallback;

	{
		registerCallback = new RegisterEventCallback(this);
	}

	private void submit() {
		mobile = mobileEdit.getText().toString();
		password = passwordEdit.getText().toString();
		String code = codeEdit.getText().toString();
		RegisterRequestModel request = new RegisterRequestModel(mobile, password, null, code);
		if (request.validate(this)) {
			progressDialog.show();
			apiClient.register(request, registerCallback);
		}
	}

	final void loginAfterRegister() {
		apiClient.login(new LoginRequestModel(mobile, password), new RegisterFinishCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_button:
			submit();
			break;
		case R.id.agreement_text:
			openClause();
			break;
		case R.id.code_button:
			requestCheckCode();
		default:
			break;
		}
	}

	private void requestCheckCode() {
		ObtainCheckCodeRequestModel model = new ObtainCheckCodeRequestModel();
		// The mobile is read from the field at click time, not from the value saved by submit.
		model.setMobile(mobileEdit.getText().toString());
		apiClient.obtainCheckCode(model, new RegisterToastCallback(this));
	}

	private void openClause() {
		startActivityWithTransition(new Intent(this, ClauseActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		apiClient = new UserApi(this);
		initActionBar();
		bindViews();
		bindListeners();
	}
}
