package com.obmedor.Utility.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.obmedor.Utility.downlodar.DownloadInfos;
import com.obmedor.Utility.downlodar.DownloadsService;

/**
 * Yes on the update offer: DownloadsService downloads the APK at url.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final Context context;
    final String url;
    final String title;

    UpdateConfirmListener(Context context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadInfos infos = new DownloadInfos();
        infos.setUrl(url);
        infos.setTitle(title);
        // Downloader names the file with an .apk ending when started is set.
        infos.setStarted(true);
        context.startService(new Intent(context, DownloadsService.class).putExtra(DownloadsService.EXTRA_INFOS, infos));
    }
}
