/*
 * Handles clicks on CleanFragment's app-cache row. If the owner knows that accessibility is off,
 * it opens the system accessibility settings for a result. In every other case it flips
 * appCacheCheckBox.
 */
package com.obmedor.arecycle.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 如果用户没有开启辅助功能，引导用户去系统界面开启，否则触发该CheckBox的反向选择
 *
 */
class AccessibilityToggleListener implements View.OnClickListener {
    final CleanFragment owner;

    AccessibilityToggleListener(CleanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When accessibilityKnown is false, accessibilityEnabled is ignored and the box toggles
        // the same way as in the enabled case.
        if (owner.accessibilityKnown) {
            if (!owner.accessibilityEnabled) {
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // The return from settings goes to the owner fragment under request code 2, and
                // the checkbox is left unchanged here.
                owner.startActivityForResult(intent, 2);
            } else {
                if (owner.appCacheCheckBox.isChecked()) {
                    owner.appCacheCheckBox.setChecked(false);
                } else {
                    owner.appCacheCheckBox.setChecked(true);
                }
            }
        } else {
            if (owner.appCacheCheckBox.isChecked()) {
                owner.appCacheCheckBox.setChecked(false);
            } else {
                owner.appCacheCheckBox.setChecked(true);
            }
        }
    }
}
