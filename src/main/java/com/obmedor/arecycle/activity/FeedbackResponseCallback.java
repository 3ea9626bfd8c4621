package com.obmedor.arecycle.activity;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;

/**
 * Failure keeps the screen open for another try, and success closes it. The 0 passed is
 * Toast.LENGTH_SHORT.
 */
class FeedbackResponseCallback implements ResultCallback<String> {
	final FeedbackSubmitListener submitListener;

	FeedbackResponseCallback(FeedbackSubmitListener listener) {
		submitListener = listener;
	}

	@Override
	public void onFailure(String message) {
		ToastUtil.show(submitListener.feedbackActivity,
				R.string.feedback_failed, 0);
	}

	@Override
	public void onSuccess(String message) {
		ToastUtil.show(submitListener.feedbackActivity, R.string.feedback_sent,
				0);
		submitListener.feedbackActivity.finish();
	}
}
