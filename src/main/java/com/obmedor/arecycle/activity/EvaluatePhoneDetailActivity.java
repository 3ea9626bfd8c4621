package com.obmedor.arecycle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.EvaluatePhoneDetailModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.NavigationMode;

/**
 * Shows a phone's detail page, the EvaluatePhoneDetailModel under "INTENT_MODEL_KEY", in a WebView.
 */
public class EvaluatePhoneDetailActivity extends BaseActivity {
	WebView webView;
	/**
	 * The page URL, kept for reloading it.
	 */
	String baseUrl;
	/**
	 * Set once the page has confirmed an order; the back arrow then opens the main page.
	 */
	boolean pendingReload = false;
	private EvaluatePhoneDetailModel model;

	final void openMainPage(int page) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("INTENT_DATA_KEY_PAGE", page);
		startActivityWithTransition(intent);
	}

	private void initActionBar() {
		ActionBarView actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
		actionBarView.setMode(NavigationMode.BACK);
		actionBarView.setBackListener(new EvaluateBackClickListener(this));
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webViewId);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new WebJsInterface(this), "android");
		webView.setWebViewClient(new EvaluateWebViewClient(this));
		webView.setWebChromeClient(new EvaluateWebChromeClient(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 1 is the login started by WebJsInterface.toLogin; result 1 means logged in.
		if (requestCode == 1 && resultCode == 1) {
			UserPropertiesDao session = new UserPropertiesDao(this);
			model.setUid(session.getUid());
			model.setMobile(session.getUsername());
			baseUrl = model.getUrl();
			webView.loadUrl(baseUrl);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate_phone_detail);
		model = (EvaluatePhoneDetailModel) getIntent().getSerializableExtra("INTENT_MODEL_KEY");
		initActionBar();
		initWebView();
		baseUrl = model.getUrl();
		webView.loadUrl(baseUrl);
	}
}
