/*
 * Tells the user how a feedback submission ended, through the activity held by the submit
 * listener.
 */
package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Failure keeps the screen open for another try, and success closes it.
 */
class FeedbackResponseCallback implements ResultCallback<String> {
	final FeedbackSubmitListener submitListener;

	FeedbackResponseCallback(FeedbackSubmitListener listener) {
		submitListener = listener;
	}

	/**
	 * The server's message is ignored, and a fixed string resource is shown in its place.
	 */
	@Override
	public void onFailure(String message) {
		ToastUtil.show(submitListener.feedbackActivity,
				R.string.feedback_failed, Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(String message) {
		ToastUtil.show(submitListener.feedbackActivity, R.string.feedback_sent,
				Toast.LENGTH_SHORT);
		submitListener.feedbackActivity.finish();
	}
}
