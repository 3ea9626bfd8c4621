package com.obmedor.arecycle.activity;

import android.content.Context;
import android.os.Build;
import android.view.View;

class CleanSmsCheckClickListener implements View.OnClickListener {
    final CleanActivity activity;

    CleanSmsCheckClickListener(CleanActivity cleanActivity) {
        this.activity = cleanActivity;
    }

    @Override
    public void onClick(View view) {
        // From API 19 only the default SMS app can write SMS, so the saved package is restored as
        // default. Below that level the screen just finishes.
        if (Build.VERSION.SDK_INT >= 19) {
            // Falls back to an empty package name if none was saved under clean_tag.
            String pkgName = this.activity.getSharedPreferences("clean_tag", Context.MODE_PRIVATE).getString("default_sms", "");
            this.activity.setDefaultSmsApp(pkgName);
            return;
        }
        this.activity.finish();
    }
}
