package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.net.ResultCallback;
import com.umeng.analytics.MobclickAgent;

class RegisterEventCallback implements ResultCallback<String> {
    final RegisterActivity activity;

    RegisterEventCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    /**
     * The progress dialog is not dismissed here; loginAfterRegister runs next while it is still
     * showing.
     */
    @Override
    public void onSuccess(String response) {
        MobclickAgent.onEvent(activity, "registerSuccess");
        activity.loginAfterRegister();
    }

    @Override
    public void onFailure(String result) {
        // Failure ends the flow, so the dialog is dismissed before the message is shown and the
        // event is recorded.
        activity.progressDialog.dismiss();
        MobclickAgent.onEvent(activity, "registerFail");
        ToastUtil.show(activity, result, Toast.LENGTH_SHORT);
    }
}
