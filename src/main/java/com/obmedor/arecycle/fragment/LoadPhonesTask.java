/*
 * Loads the next page of phones for EvaluateFragment after a pull-up. doInBackground only sleeps
 * 100 ms. onPostExecute then runs the page query on the UI thread, appends the results and ends
 * the refresh animation.
 */
package com.obmedor.arecycle.fragment;

import android.os.AsyncTask;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.model.EvaluatePhoneModel;

import java.util.List;

class LoadPhonesTask extends AsyncTask<Void, Void, Void> {
    final EvaluateFragment owner;

    LoadPhonesTask(EvaluateFragment owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If the sleep is interrupted, that is ignored and the task still returns null.
            Thread.sleep(100);
        } catch (InterruptedException e) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // 加载下一页
        owner.page += 1;
        // Uses page size 30 and the fragment's current brand and sort filters, the same ones
        // reloadPhones uses.
        List<EvaluatePhoneModel> list = owner.dataManager.queryPhones(
                owner.page, 30,owner.brandId, owner.sortKey);
        // An empty page shows a no-more toast, but page stays incremented. Both branches call
        // onRefreshComplete so the pull indicator is always reset.
        if (list.size() == 0) {
            ToastUtil.show(owner.activity, R.string.loading_nomore,
                    Toast.LENGTH_SHORT);
            owner.refreshList.onRefreshComplete();
        } else {
            owner.phoneAdapter.appendPhones(list);
            owner.refreshList.onRefreshComplete();
        }

    }
}
