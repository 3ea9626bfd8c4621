package com.obmedor.arecycle.activity;

import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.net.ResultCallback;

class RegisterFinishCallback implements ResultCallback<String> {
    final RegisterActivity activity;

    RegisterFinishCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onSuccess(String response) {
        this.activity.progressDialog.dismiss();
        ToastUtil.show(this.activity, R.string.register_success, Toast.LENGTH_SHORT);
        // setResult has to come before finish for the caller to receive result code 1.
        this.activity.setResult(1);
        this.activity.finishWithTransition();
    }

    @Override
    public void onFailure(String result) {
        // On failure the dialog closes but the screen stays open with the message shown.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, result, Toast.LENGTH_SHORT).show();
    }
}
