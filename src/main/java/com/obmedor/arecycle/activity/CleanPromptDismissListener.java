package com.obmedor.arecycle.activity;

import android.content.DialogInterface;

class CleanPromptDismissListener implements DialogInterface.OnClickListener {
    final CleanActivity activity;

    CleanPromptDismissListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    /**
     * Dismisses the prompt and leaves the clean state untouched.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
