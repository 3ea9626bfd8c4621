/*
 * Sends the account requests: login, logout, registration, password reset, check code, verify code
 * and feedback. Each method wraps its model in a request and pairs it with success and error
 * listeners that report to the caller's callback. The listeners receive this object.
 */
package com.obmedor.arecycle.callback;

import android.content.Context;

import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.request.FeedbackRequest;
import com.obmedor.arecycle.net.request.FindPasswordRequest;
import com.obmedor.arecycle.net.request.LoginRequest;
import com.obmedor.arecycle.net.request.LogoutRequest;
import com.obmedor.arecycle.net.request.ObtainCheckCodeRequest;
import com.obmedor.arecycle.net.request.ObtainVerifyCodeRequest;
import com.obmedor.arecycle.net.request.RegisterRequest;
import com.obmedor.arecycle.model.FeedBackRequestModel;
import com.obmedor.arecycle.model.FindPasswdRequestModel;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.model.LogoutRequestModel;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.model.ObtainCheckCodeResponseModel;
import com.obmedor.arecycle.model.ObtainVerifyCodeRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.util.RequestSender;

public class UserApi {
	private Context context;
	/**
	 * Package-private so that listeners such as LoginSuccessListener can save login data through
	 * it.
	 */
	UserPropertiesDao userProperties;

	public UserApi(Context context) {
		this.context = context;
		userProperties = new UserPropertiesDao(context);
	}

	/**
	 * Combines the mobile number from the check-code request with the checkcode from its response.
	 * Results go through the verify-code listeners: status 1 succeeds, and network errors give null.
	 */
	final void obtainVerifyCode(final ObtainCheckCodeResponseModel checkCodeResponse,
			final ObtainCheckCodeRequestModel requestCheckCodeRequestModel,
			final ResultCallback<String> callback) {
		// Both model arguments are read here, so neither may be null.
		ObtainVerifyCodeRequestModel requestModel = new ObtainVerifyCodeRequestModel(
				requestCheckCodeRequestModel.getMobile(),
				checkCodeResponse.getCheckcode());
		RequestSender.postRequest(new ObtainVerifyCodeRequest(requestModel),
				new VerifyCodeSuccessListener(this, callback),
				new VerifyCodeErrorListener(this, callback));
	}

	public void submitFeedback(final FeedBackRequestModel requestModel,
			final ResultCallback<String> callback) {
		// Sent through postFormRequest, while every other method here uses postRequest.
		RequestSender.postFormRequest(new FeedbackRequest(requestModel),
				new FlagResponseListener(this, callback),
				new FlagErrorListener(this, callback));
	}

	public void findPassword(final FindPasswdRequestModel requestModel,
			final ResultCallback<String> callback) {
		RequestSender.postRequest(new FindPasswordRequest(requestModel),
				new FindPasswordSuccessListener(this, callback),
				new FindPasswordErrorListener(this, callback));
	}

	public void login(final LoginRequestModel requestModel,
			final ResultCallback<String> callback) {
		// The request model also goes to LoginSuccessListener, which stores its username on
		// success.
		RequestSender.postRequest(new LoginRequest(requestModel),
				new LoginSuccessListener(this, requestModel, callback),
				new LoginErrorListener(this, callback));
	}

	public void logout(LogoutRequestModel requestModel,
			final ResultCallback<String> callback) {
		// The caller's model gets the stored username, replacing any value it had.
		requestModel.setUsername(userProperties.getUsername());
		RequestSender.postRequest(new LogoutRequest(requestModel),
				new NormalResponseListener(this, callback),
				new NormalErrorListener(this, callback));
	}

	public void obtainCheckCode(final ObtainCheckCodeRequestModel requestModel,
			final ResultCallback<String> callback) {
		// The request model is handed to CheckCodeResponseListener as well as sent. Network errors
		// reach onFailure with null through UserRequestErrorListener.
		RequestSender.postRequest(new ObtainCheckCodeRequest(requestModel),
				new CheckCodeResponseListener(this, requestModel, callback),
				new UserRequestErrorListener(this, callback));
	}

	public void register(final RegisterRequestModel requestModel,
			final ResultCallback<String> callback) {
		RequestSender.postRequest(new RegisterRequest(requestModel),
				new RegisterResponseListener(this, callback),
				new RegisterErrorListener(this, callback));
	}

}
