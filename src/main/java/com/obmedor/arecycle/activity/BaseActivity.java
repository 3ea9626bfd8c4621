package com.obmedor.arecycle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Shared base for screens: it provides the loading dialog, the paired enter and exit animations,
 * and page analytics.
 */
public class BaseActivity extends Activity {
    protected LoadingDialog progressDialog;
    protected View.OnClickListener backClickListener = new BaseBackClickListener(this);

    /**
     * overridePendingTransition has to follow finish or startActivity to affect that transition.
     */
    protected void finishWithTransition() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    protected void startActivityWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBackPressed() {
        // Requires setContentView(int) to have run, because that is where progressDialog is
        // created. Cancelling a showing dialog also finishes the activity through
        // BaseCancelListener.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is recorded here and paired with the page start in onResume, using the subclass
        // name.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // The dialog is recreated on every setContentView call. Cancelling it finishes the
        // activity.
        this.progressDialog = LoadingDialog.createLoadingDialog(this, getString(R.string.loading_msg), true, false, new BaseCancelListener(this));
    }
}
