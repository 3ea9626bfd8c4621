/*
 * Parses a registration reply as JSON and forwards its desc text to the callback, as success when
 * status is 1 and as failure otherwise.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.RegisterResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

class RegisterResponseListener implements TextCallback {
    final UserApi api;
    final ResultCallback listener;

    RegisterResponseListener(UserApi api, ResultCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResult(String response) {
        RegisterResponseModel model = JsonUtils.fromJson(response, RegisterResponseModel.class);
        // Unlike NormalResponseListener, success here leaves the stored user properties and clean
        // mode untouched; the server's desc is passed on in both branches.
        if (model.getStatus() == 1) {
            listener.onSuccess(model.getDesc());
        } else {
            listener.onFailure(model.getDesc());
        }
    }
}
