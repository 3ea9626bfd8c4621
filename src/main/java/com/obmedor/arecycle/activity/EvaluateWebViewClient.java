package com.obmedor.arecycle.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class EvaluateWebViewClient extends WebViewClient {
    final EvaluatePhoneDetailActivity activity;

    EvaluateWebViewClient(EvaluatePhoneDetailActivity evaluatePhoneDetailActivity) {
        this.activity = evaluatePhoneDetailActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links carrying both act=notologin and action=web are not loaded; the current page URL is
        // saved to baseUrl instead. Every other URL loads in this WebView.
        if (!url.contains("act=notologin") || !url.contains("action=web")) {
            view.loadUrl(url);
            return true;
        }
        this.activity.baseUrl = this.activity.webView.getUrl();
        return true;
    }
}
