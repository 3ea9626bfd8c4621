/*
 * Toggles CleanFragment's storage checkbox, except when app cache is unchecked and
 * needsPermission() is true. In that case it shows an accessibility help toast instead.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;

/**
 * 如果未勾选应用缓存且需要权限，弹出提示，否则触发该CheckBox的反向选择
 *
 */
class StorageToggleListener implements View.OnClickListener {
    final CleanFragment owner;

    StorageToggleListener( CleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // For example, with app cache checked, the toggle happens even when needsPermission()
        // returns true.
        if (!owner.appCacheCheckBox.isChecked() && owner.needsPermission()) {
            ToastUtil.show(owner.getActivity(),R.string.toast_accessibility_help,Toast.LENGTH_LONG);
        } else {
            if (owner.storageCheckBox.isChecked()) {
                owner.storageCheckBox.setChecked(false);
            } else {
                owner.storageCheckBox.setChecked(true);
            }
        }
    }
}
