/*
 * Closes LoginFragment's host activity when the action bar back button is pressed.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;

import com.obmedor.arecycle.R;

class BackClickListener implements View.OnClickListener {
    final LoginFragment owner;

    BackClickListener( LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
        // This must follow finish() so that the slide-to-the-right animation replaces the default
        // exit animation.
        owner.activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
