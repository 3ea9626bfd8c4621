/*
 * Handles the feedback submit button. It copies the trimmed text of both fields into the activity
 * and lets the activity validate them. Only then does it send a request, and
 * FeedbackResponseCallback handles the result.
 */
package com.obmedor.arecycle.activity;

import android.view.View;

import com.obmedor.arecycle.model.FeedBackRequestModel;

class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity feedbackActivity;

	FeedbackSubmitListener(FeedbackActivity activity) {
		feedbackActivity = activity;
	}

	@Override
	public void onClick(View view) {
		feedbackActivity.contentText = feedbackActivity.contentEdit.getText()
				.toString().trim();
		feedbackActivity.contactText = feedbackActivity.contactEdit.getText()
				.toString().trim();
		// validateInput takes no arguments, so contentText and contactText must be written above
		// before it runs. When it returns false, nothing is sent.
		if (feedbackActivity.validateInput()) {
			FeedBackRequestModel requestModel = new FeedBackRequestModel();
			requestModel.setFbemail(feedbackActivity.contactText);
			requestModel.setFeedback(feedbackActivity.contentText);
			feedbackActivity.apiClient.submitFeedback(
					requestModel, new FeedbackResponseCallback(
							this));
		}
	}
}
