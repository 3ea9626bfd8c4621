package com.obmedor.arecycle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;
import com.obmedor.arecycle.view.PasswordEditText;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity implements View.OnClickListener{
	private TextView registerText;
	private TextView forgetPasswordText;
	private Button loginButton;
	private EditText accountEdit;
	private PasswordEditText passwordEdit;
	private UserApi apiClient;
	private LoginResultCallback loginCallback;
	private ImageView leftIcon;
	private ImageView rightIcon;

	private void bindListeners() {
		registerText.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		leftIcon.setOnClickListener(this);
		rightIcon.setOnClickListener(this);
	}
	
	private void bindViews() {
		registerText = (TextView)findViewById(R.id.register_text);
		forgetPasswordText = (TextView)findViewById(R.id.forget_password_text);
		loginButton = (Button)findViewById(R.id.submit_button);
		accountEdit = (EditText)findViewById(R.id.account_edit);
		passwordEdit = (PasswordEditText)findViewById(R.id.password_edit);
		leftIcon = (ImageView)findViewById(R.id.left_icon);
		rightIcon = (ImageView)findViewById(R.id.right_icon);
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView)findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}
	
	private void goForgetPassword(){
		startActivityWithTransition(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
	}
	
	private void goRegister() {
		// Request code 1 is matched in onActivityResult, where a registration returning result 1
		// closes this screen too.
		startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 1);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}
	
	private void onRightIconClick() {
		
	}
	
	private void onLeftIconClick() {
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		switch (requestCode) {

		case 1:
			// Forwards result 1 to whoever started this screen, so a finished registration also
			// ends the login flow.
			if (resultCode == 1) {
				setResult(1);
				finish();
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_text:
			MobclickAgent.onEvent(this,"registerClick");
			goRegister();
			break;
		case R.id.submit_button:
			String account = accountEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			
			LoginRequestModel request = new LoginRequestModel(account, password);
			// Validation uses the application context rather than this activity; the request is
			// sent only when it passes.
			if (request.validate(ARecycleApplication.getContext())) {
				progressDialog.show();
				apiClient.login(request, loginCallback);
			}
			
			break;
		case R.id.left_icon:
			onLeftIconClick();
			break;
		case R.id.right_icon:
			onRightIconClick();
			break;
		case R.id.forget_password_text:
			MobclickAgent.onEvent(this, "ModifyPassortClick");
			goForgetPassword();
			break;
		default:
			break;
		}
	}

	
	/**
	 * Read from the intent extra: 0, the default, only finishes on login success; 1 also sets
	 * result 1; any other value leaves the screen open.
	 */
	int createFlag = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		apiClient = new UserApi(this);
		loginCallback = new LoginResultCallback(this);
		createFlag = getIntent().getIntExtra("INTENT_KEY_CREATE_FLAG", 0);
		bindViews();
		bindListeners();
		initActionBar();
	}
	
}
