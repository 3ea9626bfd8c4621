/*
 * Receives the login reply for LoginFragment. Both outcomes dismiss the loading dialog shown by
 * LoginFragment.onClick and toast the returned text. On success in mode 1, it also sets result 1
 * and finishes the host activity.
 */
package com.obmedor.arecycle.fragment;

import android.widget.Toast;

import com.obmedor.arecycle.net.ResultCallback;

class LoginResultCallback implements ResultCallback<String> {
    final LoginFragment owner;
    LoginResultCallback( LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String data) {
        owner.loadingDialog.dismiss();
        if (owner.mode == 1) {
            owner.activity.setResult(1);
            owner.activity.finish();
        }
        Toast.makeText(owner.activity, data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String error) {
        owner.loadingDialog.dismiss();
        Toast.makeText(owner.activity, error, Toast.LENGTH_SHORT).show();
    }
}
