/*
 * Downloads one HTTP resource into a local file split into equal chunks, keeping progress in a
 * DownloadStore keyed by the original URL so that a later run can resume. The constructor does the
 * network work: it issues a GET, handles 301/302 redirects, reads the size and last-modified time,
 * chooses a file name and decides whether stored chunk progress is still valid. start then sizes
 * the file, launches a ChunkThread for each unfinished chunk and saves the record. The threads
 * report back through addDownloaded, saveChunkProgress, onThreadFinished and onThreadError, which
 * forward to the DownloadListener.
 */
package com.obmedor.Utility.downlodar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseIntArray;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class Downloader {
    private String fileName = "";
    private String url;
    private File file;
    private Context context;
    private int downloaded = 0;
    private int totalSize = 0;
    private int chunkSize;
    private long lastModified = 0;
    /**
     * Holds the bytes done per chunk, keyed from 1 up to the thread count rather than from 0.
     */
    private SparseIntArray chunkProgress = new SparseIntArray();
    private boolean appendApk = false;

    private ChunkThread[] threads;
    private DownloadStore store;
    private DownloadListener listener;

    /**
     * Counts ChunkThread completions; the listener's onFinish fires when this reaches the thread
     * count.
     */
    private int finishedThreads = 0;

    public Downloader(Context context, String url, boolean append, DownloadStore s, final File directory,
                      final int threads, final DownloadListener listener) {
        this.context = context;
        this.url = url;
        this.appendApk = append;
        this.store = (s == null) ? new DownloadStore(context) : s;
        this.listener = listener;

        try {
            URL u = new URL(this.url);

            //if the directory doesn't exist create it
            if (!directory.exists()) {
                directory.mkdirs();
            }

            //create the chunks array
            this.threads = new ChunkThread[threads];

            //reset the file name and get the file details
            fileName = "";

            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Redirects are not followed here, so startConnection can read a content-disposition
            // name from the 301 or 302 response itself before moving on to the Location target.
            conn.setInstanceFollowRedirects(false);

            // Failures are swallowed, and the only sign of them is that getFile returns null
            // afterwards.
            startConnection(conn, url, directory);
        } catch (Exception e) {
        }
    }

    public static String sha1Hex(String str) {
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA-1");
            // Hashing str.length() bytes matches the encoded data because ISO-8859-1 encodes each
            // character as one byte.
            digester.update(str.getBytes("iso-8859-1"), 0, str.length());
            byte[] sha1hash = digester.digest();
            return toHex(sha1hash);
        } catch (Exception e) {
            return UUID.randomUUID().toString();
        }
    }

    private static String toHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte b : data) {
            // The unsigned shift and mask pick the high nibble even for negative bytes: (byte)0xAB
            // is the int 0xFFFFFFAB, the shift gives 0x0FFFFFFA and the mask leaves 0xA, printed
            // as 'a', then the low nibble 0xB adds 'b'.
            int halfbyte = (b >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                buf.append((halfbyte >= 0) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = b & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    private void startConnection(HttpURLConnection conn, String url, File directory) {
        try {
            conn.setConnectTimeout(1000 * 60);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Referer", url);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.connect();

            // Only a 200 response with a positive content length, here or after a redirect, sets
            // the file; otherwise file stays null.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                this.totalSize = conn.getContentLength();
                this.lastModified = conn.getLastModified();
                if (this.totalSize > 0) {
                    this.resolveFileName(conn, true);

                    this.file = new File(directory, this.fileName);
                    // if the file exists store start from where it ended in the prev download
                    boolean storeExists = file.exists();

                    if (storeExists) {

                        // Stored progress is reused only when the existing file has exactly the
                        // expected size, which presizing in start provides, the last-modified time
                        // matches the stored one and the retry count is at most 3. Otherwise the
                        // partial file is deleted.
                        if (this.file.length() != totalSize) {
                            storeExists = false;
                        }

                        else if (lastModified != store.getLastModified(this.url)) {
                            storeExists = false;
                        }

                        else if (store.getRetryCount(this.url) > 3) {
                            storeExists = false;
                        }

                        if (!storeExists) {
                            this.file.delete();
                        }
                    }

                    if (storeExists) {
                        SparseIntArray chunks = store.getChunkProgress(this.url);

                        int size = chunks.size();
                        for (int i = 0; i < size; ++i) {
                            chunkProgress.put(chunks.keyAt(i), chunks.valueAt(i));
                        }
                        // The saved byte counts are summed only when there is one entry per
                        // thread; otherwise downloaded stays 0 and start resets the map.
                        if (chunkProgress.size() == threads.length) {
                            for (int i = 0; i < threads.length; ++i) {
                                downloaded += chunkProgress.get(i + 1);
                            }
                        }
                    } else {
                        store.removeRecord(this.url);
                    }

                    // Ceiling division makes the chunks cover every byte: 1000 bytes over 3
                    // threads gives 334 per chunk, and with a single thread the chunk is the whole
                    // size.
                    chunkSize = ((this.totalSize) % (threads.length) == 0) ? (this.totalSize) / (threads.length) : (this.totalSize) / (threads.length) + 1;

                }
            } else {
                if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP || conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {

                    // On a redirect only a content-disposition name is taken, with no fallback, so
                    // the fallback is chosen after the final 200 response.
                    this.resolveFileName(conn, false);
                    String location = conn.getHeaderField("location");
                    HttpURLConnection urlCon = (HttpURLConnection) new URL(location).openConnection();
                    urlCon.setInstanceFollowRedirects(true);
                    // The redirected request follows further redirects itself and goes through the
                    // same checks, while the store and the fallback name still use the original
                    // URL held in the field.
                    startConnection(urlCon, location, directory);

                }
            }
        } catch (Exception e) {
        } finally {
            conn.disconnect();
        }
    }

    private void resolveFileName(HttpURLConnection conn, boolean append) {
        String filename,
                f;

        // Walks the headers by index until getHeaderField returns null; the key is null-checked
        // because some entries, such as the status line, have none.
        for (int i = 0; ; ++i) {
            filename = conn.getHeaderField(i);
            if (filename == null) {
                break;
            }
            if ((conn.getHeaderFieldKey(i) != null) &&
                    "content-disposition".equals(conn.getHeaderFieldKey(i).toLowerCase())) {
                // The header is lowercased before matching, and quotes are stripped, so
                // attachment; filename="App.apk" gives app.apk.
                Matcher m = Pattern.compile(".*filename=(.*)").matcher(filename.toLowerCase());
                if (m.find()) {
                    filename = m.group(1).replace("\"", "");
                    break;
                }
            }
        }
        if ((filename != null) && !filename.isEmpty()) {
            this.fileName = filename;
        }
        /*
		 * If no filename is defined
		 */
        if (append) {
            if (this.fileName.isEmpty()) {
                // The fallback is the last path segment of the original URL, or its SHA-1 hex when
                // that segment is empty or contains a query; a URL ending in /files/app gives app,
                // which becomes app.apk when the append flag is set.
                f = url.substring(url.lastIndexOf('/') + 1);
                if ((f == null) || (f.trim().isEmpty()) || f.contains("?")) {
                    f = sha1Hex(url);
                }
                if (this.appendApk) {
                    if (!f.toLowerCase().endsWith(".apk")) {
                        f = f + ".apk";
                    }
                }
                this.fileName = f;
            }
        }
    }

    public File getFile() {
        return this.file;
    }

    /**
     * Synchronized because several ChunkThreads may add bytes at the same time; every call reports
     * the new total to the listener.
     */
    protected synchronized void addDownloaded(int bytes) {
        this.downloaded += bytes;

        if (downloaded == totalSize) {
        }

        if (this.listener != null) {
            this.listener.onProgress(downloaded, totalSize);
        }
    }

    protected void saveChunkProgress(final int chunk, final int progress) {
        chunkProgress.put(chunk, progress);
        // The whole chunk map is written to the store each time, keyed by the URL.
        store.updateChunkProgress(url, chunkProgress);
    }

    public int getThreadCount() {
        return threads.length;
    }

    public void stop() {
        try {
            for (int i = 0, c = this.threads.length; i < c; ++i) {
                if (this.threads[i] != null) {
                    this.threads[i].cancel();
                }
            }
        } catch (Exception e) {
        }
    }

    public int start() throws Exception {
        try {
            // Presizing the file to totalSize is what lets the length check in startConnection
            // accept it on a later run.
            RandomAccessFile rfile = new RandomAccessFile(this.file, "rw");
            try {
                if (totalSize > 0 &&
                        rfile.length() != totalSize) {
                    rfile.setLength(totalSize);
                }
            } finally {
                rfile.close();
            }

            URL u = new URL(this.url);
            // A map without exactly one entry per thread is replaced by zeroed entries for chunks
            // 1 to n.
            if (chunkProgress.size() != threads.length) {
                chunkProgress.clear();
                for (int i = 0; i < threads.length; ++i) {
                    chunkProgress.put(i + 1, 0);
                }
            }

            for (int i = 0; i < this.threads.length; i++) {
                int progress = chunkProgress.get(i + 1);

                // A chunk with bytes left gets a ChunkThread that resumes from its saved count.
                // When the download is already complete, the listener is told at once, the store
                // marks it finished and start returns without launching threads.
                if (progress < chunkSize &&
                        downloaded < totalSize) {

                    this.threads[i] = new ChunkThread(this, u, this.file, chunkSize, chunkProgress.get(i + 1), i + 1);
                    threads[i].setPriority(7);
                    threads[i].start();
                } else if (progress == chunkSize &&
                        downloaded == totalSize) {

                    if (this.listener != null) {
                        this.listener.onProgress(downloaded, totalSize);
                        this.listener.onFinish();
                    }

                    store.markFinished(url);

                    return downloaded;

                } else {
                    threads[i] = null;
                }
            }

            store.removeRecord(url);
            store.saveRecord(url, lastModified, chunkProgress);
        } catch (Exception e) {
            // Any failure, including a null file, becomes one generic Exception that drops the
            // cause.
            throw new Exception("file download fail");
        }
        return downloaded;
    }

    void onThreadFinished() {
        synchronized (this) {
            ++finishedThreads;
            if (this.finishedThreads == getThreadCount()) {
                if (this.listener != null) {
                    this.listener.onFinish();
                }
            }
        }
    }

    void onThreadError() {
        synchronized (this) {
            this.listener.onError();
        }
    }
}
