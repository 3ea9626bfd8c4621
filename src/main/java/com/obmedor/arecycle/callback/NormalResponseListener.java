package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;
import com.obmedor.arecycle.model.NormalResponseModel;
import com.obmedor.arecycle.util.JsonUtils;

/**
 * Handles a reply whose success also resets locally stored user state.
 */
class NormalResponseListener implements TextCallback {
    final UserApi api;
    final ResultCallback listener;

    NormalResponseListener(UserApi api, ResultCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResult(String response) {
        NormalResponseModel model = JsonUtils.fromJson(response, NormalResponseModel.class);
        // On status 1, api.userProperties is cleared and clean mode is set to 2 before the listener hears
        // of success. Keep this order so the listener sees the reset state.
        if (model.getStatus() == 1L) {
            api.userProperties.clear();
            ARecycleApplication.getInstance().setCleanMode(2);
            listener.onSuccess(model.getDesc());
        } else {
            listener.onFailure(model.getDesc());
        }
    }
}
