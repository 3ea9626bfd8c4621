/*
 * Flips CleanFragment's contactsCheckBox on every click of its row, with no permission or state
 * check.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;

/**
 *  触发该CheckBox的反向选择
 *
 */
class ContactsToggleListener implements View.OnClickListener {
    final CleanFragment owner;
    ContactsToggleListener( CleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.contactsCheckBox.isChecked()) {
            owner.contactsCheckBox.setChecked(false);
        } else {
            owner.contactsCheckBox.setChecked(true);
        }
    }
}
