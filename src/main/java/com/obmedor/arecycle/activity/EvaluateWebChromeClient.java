package com.obmedor.arecycle.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class EvaluateWebChromeClient extends WebChromeClient {
    final EvaluatePhoneDetailActivity activity;

    EvaluateWebChromeClient(EvaluatePhoneDetailActivity evaluatePhoneDetailActivity) {
        this.activity = evaluatePhoneDetailActivity;
    }

    /**
     * Alerts go to the default handling, so this override changes no behaviour.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
