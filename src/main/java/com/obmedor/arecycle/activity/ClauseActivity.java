package com.obmedor.arecycle.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;

/**
 * Shows a bundled HTML page with a back-only action bar.
 */
public class ClauseActivity extends BaseActivity {
	private WebView webView;
	
	private void setupActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.actionBarViewId);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(backClickListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_clause);
		// After setContentView, because it looks up views from that layout.
		setupActionBar();
		webView = (WebView) findViewById(R.id.webViewId); 
		webView.loadUrl("file:///android_asset/services.html");
	}
	
}
