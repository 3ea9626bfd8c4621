package com.obmedor.arecycle.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.model.VerifyPhoneResultModel;
import com.obmedor.libantutu.ObmedorLib;

/**
 * Message 1 advances the step views, 2 carries the parsed verification result, and 3 shows the
 * network error as both a toast and the status text.
 */
class SmartEvaluateHandler extends Handler {
    final SmartEvaluateActivity activity;

    SmartEvaluateHandler(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int i = msg.arg1;
                // step 4 starts the phone verification request
                if (i == 4) {
                    ObmedorLib.getInstance().startRequest(this.activity.evaluateDataManager.getGpvData(), this.activity.evaluateDataManager.getDevData());
                }
                // arg1 is the step index. Indexes past the view array only trigger the request
                // above. The last view has no successor, so it is only marked finished.
                if (i < this.activity.evaluateViews.length) {
                    if (i == this.activity.evaluateViews.length - 1) {
                        this.activity.evaluateViews[i].showNormal();
                        return;
                    } else {
                        this.activity.evaluateViews[i].showNormal();
                        this.activity.evaluateViews[i + 1].startScan();
                        return;
                    }
                }
                return;
            case 2:
                // obj is the model that VerifyPhoneResultListener parsed from the response.
                activity.updateStatus(((VerifyPhoneResultModel) msg.obj).getReturnState());
                return;
            case 3:
                ToastUtil.show(this.activity, R.string.network_unavailable, Toast.LENGTH_SHORT);
                this.activity.statusText.setText(R.string.network_unavailable);
                return;
            default:
                return;
        }
    }
}
