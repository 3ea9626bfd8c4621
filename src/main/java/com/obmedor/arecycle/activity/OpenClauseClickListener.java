package com.obmedor.arecycle.activity;

import android.content.Intent;
import android.view.View;

class OpenClauseClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    OpenClauseClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    /**
     * Opens ClauseActivity inside the app with the forward transition; the terms link opens a URL
     * instead.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ClauseActivity.class);
        this.activity.startActivityWithTransition(intent);
    }
}
