/*
 * Reports a network failure of the registration request to the listener as onFailure with an empty
 * message, dropping the Volley error.
 */
package com.obmedor.arecycle.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obmedor.arecycle.net.ResultCallback;

class RegisterErrorListener implements Response.ErrorListener {
    final UserApi api;
    final ResultCallback listener;

    RegisterErrorListener(UserApi api, ResultCallback listener) {
        this.api = api;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onFailure("");
    }
}
