/*
 * Holds the state of one download and carries it between Android components as a Parcel. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, so a new
 * field has to go in at the same position in both. The Downloader and Notification references are
 * never parcelled, so an instance rebuilt from a Parcel has both as null.
 */
package com.obmedor.Utility.downlodar;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;

public class DownloadInfos implements Parcelable {
    /**
     * Android finds the parcel factory through this static field named CREATOR, so the name must
     * stay.
     */
    public static final Parcelable.Creator<DownloadInfos> CREATOR = new DownloadInfosCreator();

    private int uid = 0;
    private String url = "";
    /**
     * Public so TaskCallback can compare and update the last reported percentage directly.
     */
    public int percent = 0;
    private String title = "";
    private String path = "";
    /**
     * Only readFromParcel assigns this; when it is empty, DownloadTask uses the directory it was
     * given instead.
     */
    private String directory = "";
    private boolean started = false;
    private boolean paused = false;
    private boolean resumable = false;

    private Downloader downloader = null;

    private Notification notify = null;

    public DownloadInfos() {

    }

    public DownloadInfos(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {
        uid = in.readInt();
        url = in.readString();
        percent = in.readInt();
        title = in.readString();
        path = in.readString();
        // Each boolean travels as a single byte, 1 for true and 0 for false, matching
        // writeToParcel.
        started = (in.readByte() != 0);
        paused = (in.readByte() != 0);
        resumable = (in.readByte() != 0);
        directory = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setNotification(Notification notification) {
        this.notify = notification;
    }

    public void setDownloader(Downloader downloader) {
        this.downloader = downloader;
    }

    public void setUrl(String str) {
        url = str;
    }

    public void setTitle(String str) {
        title = str;
    }

    public void setStarted(boolean b) {
        started = b;
    }

    public void setPath(String str) {
        path = str;
    }

    public void setPaused(boolean b) {
        paused = b;
    }

    public boolean isStarted() {
        return started;
    }

    public String getTitle() {
        return title;
    }

    public Notification getNotification() {
        return notify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    public Downloader getDownloader() {
        return this.downloader;
    }

    public int getUid() {
        return uid;
    }

    public String getDirectory() {
        return directory;
    }

    public boolean isUrlValid() {
        // A null URL or one shorter than five characters is invalid; "http" fails and "a.com"
        // passes.
        return !(url == null || url.length() < 5);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(url);
        dest.writeInt(percent);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeByte((byte) (started ? 1 : 0));
        dest.writeByte((byte) (paused ? 1 : 0));
        dest.writeByte((byte) (resumable ? 1 : 0));
        dest.writeString(directory);
    }
}
