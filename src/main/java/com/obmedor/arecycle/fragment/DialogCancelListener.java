/*
 * Cancel listener for BaseFragment's loading dialog. Its onCancel does nothing, so cancelling only
 * closes the dialog.
 */
package com.obmedor.arecycle.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements  DialogInterface.OnCancelListener{
    final BaseFragment owner;
    DialogCancelListener( BaseFragment owner){
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
