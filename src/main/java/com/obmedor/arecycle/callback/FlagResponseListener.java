/*
 * Treats a plain-text reply as a flag: only the exact string "1" counts as success, and anything
 * else, including null, is a failure; both outcomes pass an empty string.
 */
package com.obmedor.arecycle.callback;

import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.net.TextCallback;

class FlagResponseListener implements TextCallback {
    final UserApi api;
    final ResultCallback listener;

    FlagResponseListener(UserApi api, ResultCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onResult(String response) {
        if ("1".equals(response)) {
            listener.onSuccess("");
        } else {
            listener.onFailure("");
        }
    }
}
