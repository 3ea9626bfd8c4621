package com.obmedor.arecycle.activity;

import android.support.v4.view.dg;

/**
 * Keeps the tab bar in step with the pager: a settled page selection selects the tab at the same
 * position.
 */
class MainPageChangeListener implements dg {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(int position) {
        this.activity.selectTab(position);
    }

    /**
     * Scroll offsets and state changes are ignored; only a page selection moves the tab.
     */
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {

    }
}
