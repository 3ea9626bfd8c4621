package com.obmedor.arecycle.view;

import android.view.View;

public abstract interface OnMenuSelectedListener {
	/**
	 * Gets the chosen row's position and the index of the tab whose list it came from.
	 */
	public abstract void onMenuSelected(View view, int position, int menuIndex);
}
