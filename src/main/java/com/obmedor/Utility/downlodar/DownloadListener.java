/*
 * Callbacks a Downloader uses to report byte progress, failure and completion.
 */
package com.obmedor.Utility.downlodar;

public interface DownloadListener {
    void onProgress(int downloadedBytes, int totalBytes);

    void onError();

    void onFinish();
}
