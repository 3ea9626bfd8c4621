package com.obmedor.arecycle.activity;

import android.os.Message;

import com.obmedor.arecycle.model.VerifyPhoneResultModel;
import com.obmedor.libantutu.ObmedorResultListener;
import com.google.gson.Gson;

class VerifyPhoneResultListener implements ObmedorResultListener {
    final SmartEvaluateActivity activity;

    VerifyPhoneResultListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    /**
     * Results are passed to the activity's handler rather than updating views from here.
     */
    @Override
    public void onFinish(String result) {
        // A null or empty response is handled like a network failure (message 3), because there is
        // nothing to parse.
        if (result == null || "".equals(result)) {
            this.activity.handler.sendEmptyMessage(3);
            return;
        }
        // obtain reuses a pooled Message instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 2;
        message.obj = new Gson().fromJson(result, VerifyPhoneResultModel.class);
        this.activity.handler.sendMessage(message);
    }
}
