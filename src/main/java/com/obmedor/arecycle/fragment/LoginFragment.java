/*
 * Login screen that reads an account and password, validates them in LoginRequestModel and sends
 * them through UserApi, with LoginResultCallback handling the reply. mode controls the action bar:
 * 1 shows a back button, and a successful login or registration then sets result 1 and finishes
 * the host activity. 0 shows no navigation. setMode must be called before onCreateView, since
 * initActionBar reads mode only there.
 */
package com.obmedor.arecycle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.Laji_OldRegisterActivity;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;
import com.obmedor.arecycle.view.PasswordEditText;

/**
 * 登录界面的fragment
 * 
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {
/**
 * Set in onCreateView. BackClickListener and LoginResultCallback use it to finish the host
 * activity.
 */
Activity activity;
	
	private Button loginButton;     // 登录按钮
	private Button registerButton;  // 注册按钮
	private EditText accountInput; // 账号输入框
	private PasswordEditText passwordInput;   // 密码输入框
	private ImageView clearAccountIcon;       // 清除账号按钮
	private ImageView showPasswordIcon;       // 显示密码按钮
	private UserApi loginManager;
	private LoginResultCallback loginCallback;
	/**
	 * Expected to be 0 or 1. Any other value leaves the action bar mode untouched in
	 * initActionBar.
	 */
	int mode = 0;

	private void bindClickListeners() {
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		clearAccountIcon.setOnClickListener(this);
		showPasswordIcon.setOnClickListener(this);
	}
	
	private void openRegister() {
		Intent intent = new Intent(this.activity, Laji_OldRegisterActivity.class);
		// Started from the fragment, so the result returns to this fragment's onActivityResult
		// with request code 1.
		startActivityForResult(intent, 1);
		activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}
	
	private void onShowPasswordClick() {
		
	}
	
	private void onClearAccountClick() {
		
	}

	private void initActionBar(View rootView) {
		ActionBarView actionBar = (ActionBarView) rootView
				.findViewById(R.id.actionbar);
		if(mode == 1) {
			actionBar.setMode(NavigationMode.BACK);
			actionBar.setBackListener(new BackClickListener(this));
		} else 
			if(mode == 0) {
				actionBar.setMode(NavigationMode.NONE);
			}
		
	}
	
	private void initViews(View rootView){
		loginButton = (Button)rootView.findViewById(R.id.login);
		registerButton = (Button)rootView.findViewById(R.id.btn_register_top);
		accountInput = (EditText)rootView.findViewById(R.id.input_account);
		passwordInput = (PasswordEditText)rootView.findViewById(R.id.input_password);
		clearAccountIcon = (ImageView) rootView.findViewById(R.id.del_account);
		showPasswordIcon = (ImageView) rootView.findViewById(R.id.en_password);
		// Puts the cursor in the account field when the view is built.
		accountInput.requestFocus();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.activity = getActivity();
		View rootView = inflater.inflate(R.layout.fragment_login, null);
		loginManager = new UserApi(activity);
		// The callback holds this fragment, so it can read mode and activity when the reply
		// arrives.
		loginCallback = new LoginResultCallback(this);
		initActionBar(rootView);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		switch(requestCode){
		case 1://注册界面返回
			// Only in mode 1 does a registration result of 1 close the host activity, passing
			// result 1 on. In mode 0 the result is ignored.
			if(resultCode == 1 && mode == 1){
				activity.setResult(1);
				activity.finish();
			}
			break;
		}
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindClickListeners();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.login://登陆按钮响应事件
				// Both fields are read as plain strings; validate decides whether they are
				// acceptable.
				String account = accountInput.getText().toString();
				String password = passwordInput.getText().toString();
				LoginRequestModel requestModel = new LoginRequestModel(account, password);
				// validate gates the request. The dialog shows only when a request is sent, and
				// LoginResultCallback dismisses it on both outcomes.
				if (requestModel.validate(ARecycleApplication.getContext())) {
					loadingDialog.show();
					loginManager.login(requestModel, loginCallback);
				}
				break;
			case R.id.btn_register_top:
				openRegister();
				break;
			case R.id.en_password:
				onShowPasswordClick();
				break;
			case R.id.del_account:
				onClearAccountClick();
			default:
					break;
		}
	}
}
