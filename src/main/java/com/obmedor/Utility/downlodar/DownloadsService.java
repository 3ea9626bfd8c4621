package com.obmedor.Utility.downlodar;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.util.SparseArray;

/**
 * Downloads the DownloadInfos of each start (extra EXTRA_INFOS) on a thread of its own, with a
 * notification per download; a start with EXTRA_STOP (a uid) stops that download instead.
 */
public class DownloadsService extends Service {
    public static final String EXTRA_INFOS = "infos";
    static final String EXTRA_STOP = "stop";

    /**
     * Running downloads by uid; only the main thread touches it.
     */
    static final SparseArray<DownloadInfos> downloads = new SparseArray<DownloadInfos>();

    DownloadStore downloadStore;
    NotificationManager notificationManager;
    final Handler handler = new DownloadHandler(this);

    @Override
    public void onCreate() {
        super.onCreate();
        downloadStore = new DownloadStore(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.hasExtra(EXTRA_STOP)) {
            stopDownload(intent.getIntExtra(EXTRA_STOP, 0));
        } else {
            DownloadInfos infos = intent.getParcelableExtra(EXTRA_INFOS);
            infos.setUid(startId);
            downloads.put(startId, infos);
            new Thread(new DownloadTask(this, infos, getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))).start();
        }
        return START_NOT_STICKY;
    }

    void stopDownload(int uid) {
        DownloadInfos infos = downloads.get(uid);
        if (infos != null) {
            infos.getDownloader().stop();
            notificationManager.cancel(uid + 17250);
            downloads.remove(uid);
        }
    }

    /**
     * May run on any thread; the handler reports the failure. infos is null when nothing was
     * downloaded yet.
     */
    void onDownloadFailed(DownloadInfos infos) {
        handler.obtainMessage(3, infos).sendToTarget();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
