package com.obmedor.Utility.downlodar;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;

import java.io.File;

/**
 * Shows a download's state from messages with its DownloadInfos: what=1 is progress (data
 * "percent"), 2 is finished (the APK opens), 3 is failed.
 */
class DownloadHandler extends Handler {
    final DownloadsService service;

    DownloadHandler(DownloadsService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadInfos infos = (DownloadInfos) msg.obj;
        // A stopped download may still send progress; its notification stays gone.
        if (infos != null && DownloadsService.downloads.get(infos.getUid()) != infos) {
            return;
        }
        switch (msg.what) {
            case 1:
                Notification notify = infos.getNotification();
                notify.contentView.setProgressBar(R.id.progress, 100, msg.getData().getInt("percent"), false);
                service.notificationManager.notify(infos.getUid() + 17250, notify);
                break;
            case 2:
                service.notificationManager.cancel(infos.getUid() + 17250);
                DownloadsService.downloads.remove(infos.getUid());
                service.downloadStore.markFinished(infos.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(infos.getPath())), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
                break;
            case 3:
                if (infos != null) {
                    service.notificationManager.cancel(infos.getUid() + 17250);
                    DownloadsService.downloads.remove(infos.getUid());
                }
                ToastUtil.show(service, R.string.download_failed, Toast.LENGTH_SHORT);
                break;
        }
    }
}
