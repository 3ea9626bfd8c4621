/*
 * Applies a drop-down selection to EvaluateFragment. Column id 0 sets the brand filter and id 1
 * sets the sort key, each logged as a MobclickAgent event. The phone list then reloads from page
 * 0.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;

import com.obmedor.arecycle.model.EvaluateBrandModel;
import com.obmedor.arecycle.view.OnMenuSelectedListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class MenuItemSelectListener implements OnMenuSelectedListener {
    final EvaluateFragment owner;
    MenuItemSelectListener( EvaluateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuSelected(View view, int position, int id) {
        if (id == 0) {
            // position indexes brands, which lines up with brandNames. Position 0 gives a null id,
            // meaning no brand filter.
            owner.brandId = owner.brands.get(position).getId();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("brand", owner.brands.get(position).getBrand());
            MobclickAgent.onEvent(owner.activity, "brandClick", map);
        } else if (id == 1) {
            owner.sortKey = owner.sortNames.get(position);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("sort", owner.sortNames.get(position));
            MobclickAgent.onEvent(owner.activity, "sortClick", map);
        }
        // Runs for any id, so an unknown column still reloads with the filters unchanged.
        owner.reloadPhones();
    }
}
