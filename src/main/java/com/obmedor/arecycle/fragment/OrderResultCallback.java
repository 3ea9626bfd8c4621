/*
 * Fills HomeFragment's order list from an order request. On success it replaces the contents of
 * the shared orders list and notifies the adapter. On failure it shows the error as a toast.
 */
package com.obmedor.arecycle.fragment;

import android.view.View;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.model.OrderModel;

import java.util.List;

class OrderResultCallback implements ResultCallback<List<OrderModel>> {
    final HomeFragment owner;
    OrderResultCallback(HomeFragment owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(List<OrderModel> data) {
        // Null and empty both show the empty text. Null also leaves orders cleared.
        if (data == null || data.size() == 0) {
            owner.emptyText.setVisibility(View.VISIBLE);
        } else {
            owner.emptyText.setVisibility(View.GONE);
        }
        owner.orders.clear();
        if (data != null) {
            owner.orders.addAll(data);
        }
        owner.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String error) {
        // Orders and emptyText are left as they were before the request.
        ToastUtil.show(owner.activity, error, Toast.LENGTH_SHORT);
    }
}
