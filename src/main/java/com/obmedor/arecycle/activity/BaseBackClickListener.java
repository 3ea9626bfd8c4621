package com.obmedor.arecycle.activity;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseBackClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * Back buttons in layouts leave with the same exit animation as finishWithTransition.
     */
    @Override
    public void onClick(View v) {
        this.activity.finishWithTransition();
    }
}
