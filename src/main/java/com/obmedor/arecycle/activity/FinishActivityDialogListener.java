package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    final SmartEvaluateActivity activity;

    FinishActivityDialogListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    /**
     * Closes the whole screen with the shared exit animation, not just the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finishWithTransition();
    }
}
