package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final SmartEvaluateActivity activity;

    DismissDialogListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    /**
     * Closes only the dialog; the activity stays open, unlike FinishActivityDialogListener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
