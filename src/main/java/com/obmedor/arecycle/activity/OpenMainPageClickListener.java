package com.obmedor.arecycle.activity;

import android.content.Intent;
import android.view.View;

class OpenMainPageClickListener implements View.OnClickListener {
    final SmartEvaluateActivity activity;

    OpenMainPageClickListener(SmartEvaluateActivity smartEvaluateActivity) {
        this.activity = smartEvaluateActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // Passes page index 1 under INTENT_DATA_KEY_PAGE for MainActivity to read.
        intent.putExtra("INTENT_DATA_KEY_PAGE", 1);
        this.activity.startActivityWithTransition(intent);
    }
}
