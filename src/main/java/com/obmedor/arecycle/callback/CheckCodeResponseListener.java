/*
 * Parses the text reply to a check-code request as JSON and either hands the parsed response, the
 * original request model and the callback to api.obtainVerifyCode for the next step, or reports
 * failure.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.model.ObtainCheckCodeResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

class CheckCodeResponseListener implements TextCallback {
    final UserApi api;
    final ObtainCheckCodeRequestModel model;
    final ResultCallback listener;

    CheckCodeResponseListener(UserApi api, ObtainCheckCodeRequestModel model, ResultCallback listener) {
        this.api = api;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onResult(String responseText) {
        ObtainCheckCodeResponseModel response = JsonUtils.fromJson(responseText, ObtainCheckCodeResponseModel.class);
        if (response.getStatus() == 1){
            api.obtainVerifyCode(response, model, listener);
        }else {
            // Any status other than 1 ends the chain here with a null reason, unlike the empty
            // string the other error paths pass.
            listener.onFailure(null);
        }
    }
}
