/*
 * Forwards a click on the home page's about button to HomeFragment.openAbout.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;

class OpenAboutClickListener implements View.OnClickListener {
    final HomeFragment owner;
    OpenAboutClickListener( HomeFragment owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.openAbout();
    }
}
