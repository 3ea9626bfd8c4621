package com.obmedor.Utility.downlodar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads chunk number chunk (from 1) of the file, resuming progress bytes into it, with a Range
 * request, and writes it at its offset in the file.
 */
class ChunkThread extends Thread {
    private final Downloader downloader;
    private final URL url;
    private final File file;
    private final int chunkSize;
    private int progress;
    private final int chunk;
    private volatile boolean cancelled = false;

    ChunkThread(Downloader downloader, URL url, File file, int chunkSize, int progress, int chunk) {
        this.downloader = downloader;
        this.url = url;
        this.file = file;
        this.chunkSize = chunkSize;
        this.progress = progress;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        long start = (long) (chunk - 1) * chunkSize;
        long end = Math.min(start + chunkSize, file.length()) - 1;
        HttpURLConnection conn = null;
        RandomAccessFile out = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(1000 * 60);
            conn.setRequestProperty("Range", "bytes=" + (start + progress) + "-" + end);
            // Anything but a partial answer would not start at the offset asked for.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("range not served");
            }
            InputStream in = conn.getInputStream();
            out = new RandomAccessFile(file, "rw");
            out.seek(start + progress);
            byte[] buffer = new byte[8192];
            int n;
            while (!cancelled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress += n;
                downloader.addDownloaded(n);
                downloader.saveChunkProgress(chunk, progress);
            }
            if (!cancelled) {
                downloader.onThreadFinished();
            }
        } catch (IOException e) {
            if (!cancelled) {
                downloader.onThreadError();
            }
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    void cancel() {
        cancelled = true;
    }
}
