package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class BaseCancelListener implements DialogInterface.OnCancelListener {
    final BaseActivity activity;

    BaseCancelListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * Cancelling the loading dialog finishes the activity, with no exit animation override.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
