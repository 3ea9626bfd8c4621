/*
 * On status 1, stores the returned avatar and uid with the username the user typed, sets the
 * application's clean mode to 1, then reports success. Any other status reports failure with the
 * server's desc.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.model.LoginResponseModel;
import com.google.gson.Gson;

class LoginSuccessListener implements TextCallback {
	final ResultCallback callback;
	final UserApi userApi;
	final LoginRequestModel request;

	LoginSuccessListener(UserApi userApi, LoginRequestModel request,
			final ResultCallback callback) {
		this.userApi = userApi;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void onResult(final String responseText) {
		Gson gson = new Gson();
		LoginResponseModel loginResponse = gson.
				fromJson(responseText, LoginResponseModel.class);
		if (1 == loginResponse.getStatus()) {
			userApi.userProperties.saveAvatar(loginResponse.getAvatar());
			userApi.userProperties.saveUid(loginResponse.getUid());
			// The username comes from the request, not from the response.
			userApi.userProperties.saveUsername(request.getUsername());
			ARecycleApplication.getInstance().setCleanMode(1); 
			
			// Called after the saves, so the callback already finds the new login data in storage.
			callback.onSuccess(loginResponse.getDesc());
		} else {
			callback.onFailure(loginResponse.getDesc());
		}
	}

}
