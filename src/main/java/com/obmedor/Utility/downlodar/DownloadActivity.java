package com.obmedor.Utility.downlodar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Opened from a download's notification (extras uid and url): shows the download and stops it.
 */
public class DownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int uid = getIntent().getIntExtra("uid", 0);
        DownloadInfos infos = DownloadsService.downloads.get(uid);
        // The download may have ended since the notification was tapped.
        if (infos == null || !infos.getUrl().equals(getIntent().getStringExtra("url"))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_download);
        ((TextView) findViewById(R.id.txt)).setText(infos.getNotification().tickerText);
        ((ProgressBar) findViewById(R.id.progress)).setProgress(infos.percent);
        findViewById(R.id.stop).setOnClickListener(new DownloadStopListener(this, uid));
    }
}
