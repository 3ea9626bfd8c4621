/*
 * Connects EvaluateFragment's list to paging. Pulling up starts a LoadPhonesTask for the next
 * page, and pulling down does nothing.
 */
package com.obmedor.arecycle.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EvaluateFragment owner;

    PullToRefreshListener( EvaluateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A new task is created for each pull, since an AsyncTask instance can execute only once.
        new LoadPhonesTask(owner).execute();
    }
}
