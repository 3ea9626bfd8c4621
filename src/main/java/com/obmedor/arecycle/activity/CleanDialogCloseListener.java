package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class CleanDialogCloseListener implements DialogInterface.OnClickListener {
    final CleanActivity activity;

    CleanDialogCloseListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    /**
     * Closes the dialog only; nothing is cancelled or restored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
