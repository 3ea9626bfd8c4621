/*
 * About screen that sets up a back-navigation action bar, looks up its views, shows the installed
 * version name after a resource label, and attaches click listeners to three rows. In onCreate,
 * findViews must run before showVersion and setClickListeners, because both use the fields it
 * fills.
 */
package com.obmedor.arecycle.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;

public class AboutUsActivity extends BaseActivity {
	private TextView versionText;
	private LinearLayout updateLayout;
	private LinearLayout clauseLayout;
	private LinearLayout termsLayout;
	private TextView titleText;
	private TextView subtitleText;
	
	private void showVersion(){
		String pName = this.getPackageName();
		// This fallback is shown when the package manager cannot find this package; otherwise the
		// installed versionName replaces it.
		String versionName = "1.0.0";
		PackageInfo pInfo;
		try {
			pInfo = getPackageManager().getPackageInfo(pName, 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The label and the version are joined with no separator, so any spacing has to come from
		// the resource text.
		versionText.setText(getResources().getString(R.string.version)+versionName);
	}
	
	private void setClickListeners(){
		updateLayout.setOnClickListener(new CheckUpdateClickListener(this));
		clauseLayout.setOnClickListener(new OpenClauseClickListener(this));
		termsLayout.setOnClickListener(new OpenTermsClickListener(this));
	}
	
	private void findViews(){
		titleText = (TextView) this.findViewById(R.id.title);
		subtitleText = (TextView) this.findViewById(R.id.subtitle);
		
		// In setClickListeners, the row with id rate_us gets the update-check listener and the row
		// with id share_item gets the terms listener.
		updateLayout = (LinearLayout) findViewById(R.id.rate_us);
		versionText = (TextView) findViewById(R.id.version);
		clauseLayout = (LinearLayout) findViewById(R.id.clause_item);
		termsLayout = (LinearLayout) findViewById(R.id.share_item);
	}
	
	private void setupActionBar(){
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.actionBarViewId);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_about_us);
		
		setupActionBar();
		
		findViews();
		
		showVersion();
		
		setClickListeners();
	}
	
}
