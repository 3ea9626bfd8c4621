/*
 * Exposes methods that JavaScript in the detail page can call to go home, open login, flag a
 * reload, or start a phone call or QQ chat on the held activity. Android runs @JavascriptInterface
 * methods on a background thread, not the UI thread.
 */
package com.obmedor.arecycle.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;

class WebJsInterface {

	private Context appContext;
	final EvaluatePhoneDetailActivity activity;

	public WebJsInterface(EvaluatePhoneDetailActivity activity) {
		this.activity = activity;
		appContext = activity.getApplicationContext();
	}

	@JavascriptInterface
	public void backToHome() {
		activity.openMainPage(0);
	}

	@JavascriptInterface
	public void toLogin() {
		Intent intent = new Intent(activity, LoginActivity.class);
		// The login result comes back to the activity with request code 1, and
		// INTENT_KEY_CREATE_FLAG is set to 1 for the login screen.
		intent.putExtra("INTENT_KEY_CREATE_FLAG", 1);
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}
	
	@JavascriptInterface
	public void confirmOrder() {
		// Only sets a flag on the activity; no reload happens in this method.
		activity.pendingReload = true;
	}
	
	@JavascriptInterface
	public void toCallPhone(final String phone) {
		ToastUtil.callPhone(activity, phone);
	}
	
	@JavascriptInterface
	public void toCallQQ(final String qq) {
		try {
			// The number is appended as it is, with no URL encoding.
			String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qq;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent); 
		} catch (Exception e) {
			// Reached when no installed app handles the mqqwpa scheme, because startActivity then
			// throws ActivityNotFoundException.
			ToastUtil.show(activity, R.string.no_qq_app, Toast.LENGTH_SHORT);
		}
	}
}
