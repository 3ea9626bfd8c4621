/*
 * Common base for the app's fragments. It builds a loading dialog that subclasses can show, and it
 * reports each page's start and end to MobclickAgent under the fragment's simple class name.
 */
package com.obmedor.arecycle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    protected LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Subclasses call super.onCreateView first so that loadingDialog exists before they use
        // it. The view returned by the base is discarded in favour of each subclass's inflated
        // layout.
        loadingDialog = LoadingDialog.createLoadingDialog(getActivity(),
                getString(R.string.loading_msg), true, false,
                new DialogCancelListener(this));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same simple class name, so each
        // resume/pause pair is reported as one page.
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());  //友盟统计 
    }
}
