package com.obmedor.Utility.downlodar;

import android.content.Intent;
import android.view.View;

class DownloadStopListener implements View.OnClickListener {
    final DownloadActivity activity;
    final int uid;

    DownloadStopListener(DownloadActivity activity, int uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onClick(View v) {
        activity.startService(new Intent(activity, DownloadsService.class).putExtra(DownloadsService.EXTRA_STOP, uid));
        activity.finish();
    }
}
