package com.obmedor.arecycle.activity;

import android.os.Bundle;
import android.widget.Button;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;

/**
 * Confirmation screen: logout sends the request and finishes with result 1 or -1; cancel finishes
 * without setting one.
 */
public class LogoutActivity extends BaseActivity {

	UserApi apiClient;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apiClient = new UserApi(ARecycleApplication.getContext());
		setContentView(R.layout.activity_logout);

		Button logout = (Button) findViewById(R.id.logout);
		Button cancel = (Button) findViewById(R.id.cancel);
		logout.setOnClickListener(new LogoutClickListener(this));
		cancel.setOnClickListener(new LogoutCancelListener(this));
	}

}
