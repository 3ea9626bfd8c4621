/*
 * Callback that receives the clicked row view, its row position and the tab index.
 */
package com.obmedor.arecycle.view;

import android.view.View;

public interface OnMenuSelectedListener {
	public void onMenuSelected(View view, int position, int menuIndex);
}
