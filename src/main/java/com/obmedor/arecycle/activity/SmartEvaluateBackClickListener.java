package com.obmedor.arecycle.activity;

import android.view.View;

class SmartEvaluateBackClickListener implements View.OnClickListener {
    final SmartEvaluateActivity activity;

    SmartEvaluateBackClickListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    /**
     * When confirmExit returns false the screen finishes at once; when it returns true, nothing
     * more happens here.
     */
    @Override
    public void onClick(View view) {
        if (!this.activity.confirmExit()) {
            this.activity.finishWithTransition();
        }
    }
}
