package com.obmedor.arecycle.activity;

import android.view.View;

class EvaluateBackClickListener implements View.OnClickListener {
    final EvaluatePhoneDetailActivity activity;

    EvaluateBackClickListener(EvaluatePhoneDetailActivity evaluatePhoneDetailActivity) {
        this.activity = evaluatePhoneDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // With pendingReload set, the main page is opened, yet the history step below still runs.
        if (this.activity.pendingReload) {
            this.activity.openMainPage(0);
        }
        // Steps back through the WebView history before leaving the screen.
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.finishWithTransition();
        }
    }
}
