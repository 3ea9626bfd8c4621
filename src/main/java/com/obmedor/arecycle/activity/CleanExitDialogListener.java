package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class CleanExitDialogListener implements DialogInterface.OnClickListener {
    final CleanActivity activity;

    CleanExitDialogListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels pending tasks first, then ends the whole process rather than just this activity.
        dialog.dismiss();
        this.activity.cancelTasks();
        System.exit(0);
    }
}
