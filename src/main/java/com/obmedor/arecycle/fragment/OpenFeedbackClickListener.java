/*
 * Forwards a click on the home page's feedback button to HomeFragment.openFeedback.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;

class OpenFeedbackClickListener implements View.OnClickListener {
    final HomeFragment owner;

    OpenFeedbackClickListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openFeedback();
    }
}
