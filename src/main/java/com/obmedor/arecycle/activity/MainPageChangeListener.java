package com.obmedor.arecycle.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar in step with the pager: a settled page selection selects the tab at the same
 * position.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.selectTab(position);
    }

    /**
     * Scroll offsets and state changes are ignored; only a page selection moves the tab.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
