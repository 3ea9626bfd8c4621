/*
 * Turns Downloader callbacks into handler messages for the service: what 1 carries a percentage, 2
 * means completion and 3 an error, each with the task's DownloadInfos as obj.
 */
package com.obmedor.Utility.downlodar;

import android.os.Message;

class TaskCallback implements DownloadListener {
    final DownloadTask task;

    TaskCallback(final DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFinish() {
        final Message msg = new Message();
        msg.what = 2;
        msg.obj = task.infos;

        task.service.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(int downloaded, int total) {
        int percent = (int) ((downloaded / (float) total) * 100);
        // Float rounding can reach 100 before the end: 99999999 of 100000000 bytes yields 100,
        // which is held at 99 until all bytes arrive.
        if ((percent >= 100) && (downloaded < total)) {
            percent = 99;
        }

        // Only a changed percentage is sent, which limits messages to about one per percent.
        if (percent != task.infos.percent) {
            task.infos.percent = percent;

            final Message msg = new Message();
            msg.what = 1;
            msg.obj = task.infos;
            msg.getData().putInt("percent", percent);

            task.service.handler.sendMessage(msg);
        }
    }

    @Override
    public void onError() {
        final Message msg = new Message();
        msg.what = 3;
        msg.obj = task.infos;

        task.service.handler.sendMessage(msg);
    }
}
