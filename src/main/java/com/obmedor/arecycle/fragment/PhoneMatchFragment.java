/*
 * Shows the phone model detected for this device, with its image and top price, plus buttons
 * leading to smart evaluation or the price tab. refreshPhoneMatch chooses a display state from
 * network availability and EvaluateRepository's load and match flags. It runs once in
 * onActivityCreated, on each network change via NetworkStatusListener, and on the refresh-match
 * broadcast via RefreshReceiver. Both listeners are registered in onCreateView and removed in
 * onDestroyView.
 */
package com.obmedor.arecycle.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.MainActivity;
import com.obmedor.arecycle.activity.SmartEvaluateActivity;
import com.obmedor.arecycle.callback.EvaluateRepository;
import com.obmedor.arecycle.model.PhoneTypeMatchModel;
import com.obmedor.arecycle.receiver.NetBroadcastReceiver;
import com.obmedor.arecycle.receiver.NetStateCallback;
import com.obmedor.arecycle.util.DeviceInfo;
import com.obmedor.arecycle.util.ImageLoaderUtil;
import com.obmedor.arecycle.util.NetworkUtil;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.HomeEvaluateButton;
import com.obmedor.arecycle.view.NavigationMode;

/**
 * 手机类型匹配界面的fragment
 *
 *
 */
public class PhoneMatchFragment extends BaseFragment {
    private TextView modelText;
    private HomeEvaluateButton evaluateButton;
    private HomeEvaluateButton priceListButton;
    private ImageView phoneImage;
    private TextView priceText;
    private TextView priceLabel;
    private EvaluateRepository phoneDataManager = null;
    /**
     * Set in onCreateView, and cast to MainActivity in openPriceTab.
     */
    Activity activity;
    /**
     * 广播接收者，接收刷新手机型号匹配结果的广播
     */
    private BroadcastReceiver matchReceiver = new RefreshReceiver(this);

    private void registerMatchReceiver() {
        IntentFilter filter = new IntentFilter();
        // This action must match the one RefreshReceiver handles.
        filter.addAction("com.obmedor.arecycle.ACTION_REFRESH_PHONE_TYPE_MATCH");
        activity.registerReceiver(matchReceiver, filter);
    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted there. It switches the host
     * to page 1.
     */
    final void openPriceTab() {
        ((MainActivity) activity).setCurrentPage(1);
    }

    final void refreshPhoneMatch() {
        // Checks run in order. With no network, only a toast shows and the views keep their
        // content. A first load shows the loading dialog. Otherwise the matched or unmatched state
        // is drawn.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.show(activity, R.string.no_network, Toast.LENGTH_LONG);
        } else if (phoneDataManager.isFirstLoad()) {
            loadingDialog.show();
        } else if (phoneDataManager.isTypeMatched()) {
            PhoneTypeMatchModel phone = phoneDataManager.getPhoneTypeMatch();
            // Pipe characters in the model become spaces after the brand and one space. For
            // example, brand "X" and model "A|B" show as "X A B".
            modelText.setText(phone.getBrand() + " " + phone.getModel().replace('|', ' '));
            ImageLoaderUtil.loadImage(phone.getHsb_picurl(), phoneImage);
            // %.0f rounds the maximum price to a whole number, so 1299.6 shows as 1300.
            priceText.setText(String.format("%.0f", phone.getHsb_maxprice()));
            priceLabel.setVisibility(View.VISIBLE);
        } else {
            // modelText is not changed here, so it keeps the device model set in
            // onActivityCreated.
            priceText.setText(R.string.unknown_price);
            priceLabel.setVisibility(View.GONE);
            phoneImage.setImageResource(R.drawable.phone_default);
        }
    }

    /**
     * Kept as a field so that onDestroyView removes the same instance onCreateView added.
     */
    private NetStateCallback netListener = new NetworkStatusListener(this);

    final void openSmartEvaluate() {
        Intent intent = new Intent(activity, SmartEvaluateActivity.class);
        // Started from the activity rather than the fragment, and no result is requested.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    private void initViews(View rootView) {
        modelText = (TextView) rootView.findViewById(R.id.model_text);
        evaluateButton = (HomeEvaluateButton) rootView.findViewById(R.id.phone_evaluate_button);
        priceListButton = (HomeEvaluateButton) rootView.findViewById(R.id.block);
        phoneImage = (ImageView) rootView.findViewById(R.id.phone_image);
        priceText = (TextView) rootView.findViewById(R.id.price);
        priceLabel = (TextView) rootView.findViewById(R.id.unit);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        phoneDataManager = new EvaluateRepository(activity);
        View rootView = inflater.inflate(R.layout.fragment_phone_match, null);
        ActionBarView actionBar = (ActionBarView) rootView.findViewById(R.id.actionbar);
        actionBar.setMode(NavigationMode.MAIN);
        initViews(rootView);
        registerMatchReceiver();
        // Static callback list; onDestroyView() removes this entry so the fragment is not held after it.
        NetBroadcastReceiver.callbacks.add(netListener);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The device model shows first. A matched result in refreshPhoneMatch overwrites it with
        // brand and model.
        modelText.setText(DeviceInfo.getDeviceModel());
        evaluateButton.setOnClickListener(new OpenSmartEvaluateClickListener(this));
        priceListButton.setOnClickListener(new OpenPriceTabClickListener(this));
        refreshPhoneMatch();
    }

    @Override
    public void onDestroyView() {
        // Both registrations from onCreateView are undone before super.onDestroyView().
        NetBroadcastReceiver.callbacks.remove(netListener);
        activity.unregisterReceiver(matchReceiver);
        super.onDestroyView();
    }
}
