package com.obmedor.arecycle.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;
import com.obmedor.arecycle.view.PasswordEditText;

/**
 * Registration screen that takes only an account and a password, then logs in with the same
 * credentials once the account exists.
 */
public class Laji_OldRegisterActivity extends BaseActivity {
	
	private PasswordEditText passwordEdit;

	private EditText accountEdit;
	private Button submitButton;
	
	private UserApi apiClient;
	
	/**
	 * Saved by submit so loginAfterRegister logs in with exactly the values that were registered,
	 * even if the fields change later.
	 */
	private String account;
	private String password;
	
	private void bindListeners() {
		submitButton.setOnClickListener(new OldRegisterClickListener(this));
	}

	final void submit(){
		account = accountEdit.getText().toString();
		password = passwordEdit.getText().toString();
		RegisterRequestModel request = new RegisterRequestModel(account, password, null, null);
		// The request is sent and the dialog shown only when validate passes.
		if (request.validate(this)) {
			progressDialog.show();
			apiClient.register(request, loginCallback );
		}
	}
	
	private void bindViews() {
		submitButton = (Button)findViewById(R.id.register_button);
		accountEdit = (EditText)findViewById(R.id.account_edit);
		passwordEdit = (PasswordEditText)findViewById(R.id.password_edit);
		accountEdit.requestFocus();
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView)findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}
	
	private ResultCallback<String> loginCallback;
	
	{
		loginCallback = new OldRegisterCallback(this);
	}

	final void loginAfterRegister() {
		apiClient.login(new LoginRequestModel(account, password), new OldRegisterResultCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_old);
		apiClient = new UserApi(this);
		initActionBar();
		bindViews();
		bindListeners();
	}
	
}
