package com.obmedor.Utility.downlodar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

/**
 * Per-URL download records in SharedPreferences: the server's Last-Modified, the bytes done per
 * chunk ("chunk:bytes,..."), and how often the download was started since it last finished.
 * removeRecord keeps the start count, so a partial file that failed too often is dropped.
 */
public class DownloadStore {
    private final SharedPreferences prefs;

    public DownloadStore(Context context) {
        prefs = context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    public long getLastModified(String url) {
        return prefs.getLong(url + "|modified", 0);
    }

    public int getRetryCount(String url) {
        return prefs.getInt(url + "|retry", 0);
    }

    public SparseIntArray getChunkProgress(String url) {
        SparseIntArray chunks = new SparseIntArray();
        for (String entry : prefs.getString(url + "|chunks", "").split(",")) {
            int colon = entry.indexOf(':');
            if (colon > 0) {
                chunks.put(Integer.parseInt(entry.substring(0, colon)), Integer.parseInt(entry.substring(colon + 1)));
            }
        }
        return chunks;
    }

    public void removeRecord(String url) {
        prefs.edit().remove(url + "|modified").remove(url + "|chunks").apply();
    }

    public void updateChunkProgress(String url, SparseIntArray chunkProgress) {
        StringBuilder chunks = new StringBuilder();
        for (int i = 0; i < chunkProgress.size(); ++i) {
            chunks.append(chunkProgress.keyAt(i)).append(':').append(chunkProgress.valueAt(i)).append(',');
        }
        prefs.edit().putString(url + "|chunks", chunks.toString()).apply();
    }

    public void markFinished(String url) {
        prefs.edit().remove(url + "|retry").apply();
    }

    public void saveRecord(String url, long lastModified, SparseIntArray chunkProgress) {
        prefs.edit().putLong(url + "|modified", lastModified).putInt(url + "|retry", getRetryCount(url) + 1).apply();
        updateChunkProgress(url, chunkProgress);
    }
}
