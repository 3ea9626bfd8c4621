/*
 * Sends FeedBackRequestModel fields as a feedback request; it overrides the base URL with a
 * separate host and uses a fixed path.
 */
package com.obmedor.arecycle.net.request;

import com.obmedor.arecycle.model.FeedBackRequestModel;

public class FeedbackRequest extends BaseRequest<FeedBackRequestModel> {
	public FeedbackRequest(FeedBackRequestModel data) {
		super(data);
	}

	@Override
	protected String getBaseUrl() {
		return "http://feedback.recycle.example/";
	}

	@Override
	protected String buildPath() {
		return "proMoudule/index.php?action=feedback&data=1&act=feedback&st=123&do=1";
	}

}
