package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;

class RegisterToastCallback implements ResultCallback<String> {
    final RegisterActivity activity;

    RegisterToastCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    /**
     * On success the response text itself is shown; on failure the result is ignored and a fixed
     * string resource is shown instead.
     */
    @Override
    public void onSuccess(String response) {
        ToastUtil.show(this.activity, response, Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure(String result) {
        ToastUtil.show(this.activity, R.string.check_code_failed, Toast.LENGTH_SHORT);
    }
}
