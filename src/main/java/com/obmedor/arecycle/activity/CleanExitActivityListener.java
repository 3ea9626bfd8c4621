package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class CleanExitActivityListener implements DialogInterface.OnClickListener {
    final CleanActivity activity;

    CleanExitActivityListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    /**
     * Finishes and ends the process without cancelling tasks, unlike CleanExitDialogListener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
        System.exit(0);
    }
}
