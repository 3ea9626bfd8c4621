package com.obmedor.arecycle.activity;

import android.view.View;

import com.obmedor.Utility.ToastUtil;

class OpenTermsClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    OpenTermsClickListener(AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    /**
     * The terms page comes from a fixed remote address opened through ToastUtil.openUrl.
     */
    @Override
    public void onClick(View view) {
        ToastUtil.openUrl(this.activity, "http://cdn.example/www/html/help/www_term_of_service.html");
    }
}
