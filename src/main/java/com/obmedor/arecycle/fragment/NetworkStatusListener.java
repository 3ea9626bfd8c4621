/*
 * Refreshes PhoneMatchFragment's match display whenever NetBroadcastReceiver reports a network
 * state. The state string itself is ignored.
 */
package com.obmedor.arecycle.fragment;

import com.obmedor.arecycle.receiver.NetStateCallback;

class NetworkStatusListener implements NetStateCallback {
    final PhoneMatchFragment owner;

    NetworkStatusListener( PhoneMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String netState) {
        owner.refreshPhoneMatch();
    }
}
