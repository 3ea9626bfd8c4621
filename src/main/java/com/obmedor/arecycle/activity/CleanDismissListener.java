package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class CleanDismissListener implements DialogInterface.OnClickListener {
    final CleanActivity activity;

    CleanDismissListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    /**
     * Closes only the dialog; the clean screen and any running tasks are left as they are.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
