package com.obmedor.Utility.update;

import android.content.Context;

import com.obmedor.arecycle.util.RequestSender;

/**
 * Asks the update server for the newest version; UpdateListener offers it when it is newer.
 */
public class UpdateChecker {

    /**
     * manual: the user asked, so "up to date" and errors are said too.
     */
    public static void checkUpdate(Context context, boolean manual) {
        UpdateListener listener = new UpdateListener(context, manual);
        RequestSender.getRequest(new VersionRequest(), listener, listener);
    }
}
