/*
 * Rebuilds DownloadInfos objects and arrays for Android's parcel system; the untyped Creator
 * methods only forward to typed helpers that call the Parcel constructor.
 */
package com.obmedor.Utility.downlodar;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadInfosCreator implements Parcelable.Creator {
    public DownloadInfos createInfos(Parcel in) {
        return new DownloadInfos(in);
    }

    public DownloadInfos[] createArray(int size) {
        return new DownloadInfos[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createInfos(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
