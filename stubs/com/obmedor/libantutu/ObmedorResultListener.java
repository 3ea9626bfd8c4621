// Stand-in for the listener interface of the phone verification service (libantutu).
package com.obmedor.libantutu;

public interface ObmedorResultListener {
	/**
	 * Gets the service's answer: VerifyPhoneResultModel JSON, or "" when there was nothing to check.
	 */
	void onFinish(String result);
}
