/*
 * On the REFRESH_BRAND_LIST broadcast, reloads brands from EvaluateFragment's repository, resets
 * the phone list to page 0 and rebuilds the brand menu.
 */
package com.obmedor.arecycle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

    class RefreshBrandReceiver extends BroadcastReceiver {
        final EvaluateFragment owner;

        RefreshBrandReceiver(EvaluateFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.obmedor.arecycle.REFRESH_BRAND_LIST".equals(intent
                    .getAction())) {
                // allBrands is refilled in place rather than replaced. refreshBrands then copies
                // it in after the "all" entry.
                owner.allBrands.clear();
                owner.allBrands.addAll(owner.dataManager.getBrands());
                owner.reloadPhones();
                owner.refreshBrands();
            }
        }
    }
