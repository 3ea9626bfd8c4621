package com.obmedor.arecycle.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Any message clears exitPending, whatever its what or content, so one delayed message ends
     * the pending-exit window.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.exitPending = false;
    }
}
