package com.obmedor.arecycle.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obmedor.arecycle.receiver.NetStateCallback;

class SmartEvaluateNetworkListener implements NetStateCallback {
    final SmartEvaluateActivity activity;

    SmartEvaluateNetworkListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    @Override
    public void onResult(String action) {
        // Other actions are ignored. With no active network, or one that is not available, message
        // 3 reports the error through the handler; otherwise evaluation starts.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            NetworkInfo info = ((ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                this.activity.handler.sendEmptyMessage(3);
            } else {
                this.activity.startEvaluate();
            }
        }
    }
}
