package com.obmedor.arecycle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves pages straight from the given fragment list by position. The list is kept, not copied.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	// POSITION_NONE, so pages are rebuilt when the data changes
	@Override
	public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
	
	// page for the given position
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	// page count
	@Override
	public int getCount() {
		return fragments.size();
	}

}
