package com.obmedor.arecycle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.s;

import java.util.List;

/**
 * Serves pages straight from the given fragment list by position. The list is kept, not copied.
 */
public class FragmentListAdapter extends aa {
	private List<Fragment> fragments;
	public FragmentListAdapter(s fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	// item position: POSITION_NONE, so pages are rebuilt when the data changes
	@Override
	public int a(Object object) {
        return -2;
    }
	
	// page for the given position
	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	// page count
	@Override
	public int b() {
		return fragments.size();
	}

}
