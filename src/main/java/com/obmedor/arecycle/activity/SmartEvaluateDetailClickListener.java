package com.obmedor.arecycle.activity;

import android.view.View;

class SmartEvaluateDetailClickListener implements View.OnClickListener {
    final SmartEvaluateActivity activity;

    SmartEvaluateDetailClickListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    /**
     * A click only calls goToDetail; no evaluation is run again here.
     */
    @Override
    public void onClick(View view) {
        this.activity.goToDetail();
    }
}
