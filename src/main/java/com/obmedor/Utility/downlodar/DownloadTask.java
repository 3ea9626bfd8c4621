/*
 * Runnable that prepares and launches one download for the service. It picks the target directory
 * and builds a single-threaded Downloader, whose constructor already contacts the server. Only
 * when that yields a file does it store the path and downloader in the DownloadInfos, post an
 * ongoing notification and start the transfer. Progress and results come back through a
 * TaskCallback bound to this task.
 */
package com.obmedor.Utility.downlodar;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.io.File;

class DownloadTask implements Runnable {

    final DownloadsService service;
    final DownloadInfos infos;
    final File file;

    DownloadTask(DownloadsService downloadsService, DownloadInfos infos, File file) {
        this.service = downloadsService;
        this.infos = infos;
        this.file = file;
    }

    @Override
    public void run() {
        TaskCallback cb = new TaskCallback(this);
        File directory = file;
        // A non-empty directory in the infos overrides the default directory passed to the
        // constructor.
        if (!infos.getDirectory().isEmpty()) {
            directory = new File(infos.getDirectory());
        }

        if (!directory.exists() || !directory.isDirectory()) {
            directory.mkdirs();
        }

        // The started flag is passed as the append argument, so when it is true a fallback file
        // name gets an ".apk" suffix.
        final Downloader downloader = new Downloader(
                service,
                infos.getUrl(),
                infos.isStarted(),
                service.downloadStore,
                directory,
                1,
                cb);

        final File f = downloader.getFile();
        // A null file means the constructor found no positive content length or hit an error, and
        // the failure is reported without the infos.
        if (f == null) {
            service.onDownloadFailed(null);
        } else {
            infos.setPath(f.getAbsolutePath());
            infos.setDownloader(downloader);

            final Notification notify = new Notification();
            infos.setNotification(notify);

            String text = infos.getTitle();
            text = (TextUtils.isEmpty(text)) ? service.getString(R.string.notify_text_nofile) : service.getString(
                    R.string.notify_text, text);
            try {
                infos.setPaused(true);
                notify.icon = R.drawable.icon;
                notify.tickerText = text;
                notify.flags = Notification.FLAG_ONGOING_EVENT;
                final Intent intent = new Intent(service, DownloadActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uid", infos.getUid());
                intent.putExtra("url", infos.getUrl());
                // The uid is the request code, so each download gets its own PendingIntent, and
                // FLAG_UPDATE_CURRENT refreshes the extras if one already exists.
                notify.contentIntent = PendingIntent.getActivity(service, infos.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notify.contentView = new RemoteViews(service.getPackageName(),R.layout.notification_download);
                notify.contentView.setTextViewText(R.id.txt,notify.tickerText);
                // The notification id is the uid plus a fixed offset, so uid 3 gives 17253.
                service.notificationManager.notify(infos.getUid() + 17250, notify);
                downloader.start();
            }catch (Exception e){
               service.onDownloadFailed(infos);
            }
        }
    }
}
