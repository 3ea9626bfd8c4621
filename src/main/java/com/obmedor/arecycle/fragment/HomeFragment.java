/*
 * Home page showing the user's avatar, name and order list, plus feedback, about and tip buttons.
 * refreshUserView runs on every onResume. When ARecycleApplication's getCleanMode() returns 1, it
 * requests orders through OrderApi, with OrderResultCallback filling the shared orders list, and
 * shows the stored profile. Otherwise it resets to the default avatar and hides the order panel.
 * Views and the adapter are set in onCreateView and click listeners in onActivityCreated, so
 * onResume finds both ready.
 */
package com.obmedor.arecycle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.AboutUsActivity;
import com.obmedor.arecycle.activity.FeedbackActivity;
import com.obmedor.arecycle.activity.LoginActivity;
import com.obmedor.arecycle.activity.LogoutActivity;
import com.obmedor.arecycle.adapter.OrderListAdapter;
import com.obmedor.arecycle.callback.OrderApi;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.arecycle.model.MyOrderListRequestModel;
import com.obmedor.arecycle.model.OrderModel;
import com.obmedor.arecycle.util.ImageLoaderUtil;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.CircleShadowImage;
import com.obmedor.arecycle.view.HomeEvaluateButton;
import com.obmedor.arecycle.view.NavigationMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页Fragment
 * 
 * 
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView. OrderResultCallback also uses it, for toasts.
     */
    Activity activity;
    private ImageView avatar;
    private CircleShadowImage avatarButton;
    private TextView nameText;
    private HomeEvaluateButton feedbackButton;
    private HomeEvaluateButton aboutButton;
    private ListView orderList;
    private TextView loginHint;
    private TextView tipText;
    /**
     * Package-private so that OrderResultCallback can show or hide it depending on whether orders
     * came back.
     */
    TextView emptyText;
    private OrderApi orderManager;
    /**
     * Backing list of orderAdapter. OrderResultCallback and refreshUserView change it in place and
     * notify the adapter, so it must not be reassigned.
     */
    List<OrderModel> orders = new ArrayList<OrderModel>();
    OrderListAdapter orderAdapter;
    private UserPropertiesDao profile = null;
    private FrameLayout orderPanel;
    /**
     * A single callback instance serves every order request made by refreshUserView.
     */
    private ResultCallback<List<OrderModel>> orderCallback = new OrderResultCallback(
            this);

    /**
     * 刷新界面显示，如果登录状态，刷新头像信息
     */
    private void refreshUserView() {
        if (ARecycleApplication.getInstance().getCleanMode() == 1) {
            // An empty request model is sent. The orders arrive later through orderCallback, while
            // the profile views below are set at once.
            MyOrderListRequestModel model = new MyOrderListRequestModel();
            orderManager.loadMyOrders(model, orderCallback);
            loginHint.setText(R.string.order_hint);
            ImageLoaderUtil.loadAvatar(profile.getAvatar(), avatar);
            nameText.setText(profile.getUsername());
            orderPanel.setVisibility(View.VISIBLE);
        } else {
            avatar.setImageResource(R.drawable.avatar_large);
            nameText.setText(R.string.avatar_hint);
            loginHint.setText(R.string.login_hint);
            // Clearing the orders means none stay visible after getCleanMode() stops returning 1.
            orders.clear();
            orderAdapter.notifyDataSetChanged();
            orderPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定按钮事件
     */
    private void bindClickListeners() {
        feedbackButton.setOnClickListener(new OpenFeedbackClickListener(this)); // 点击反馈打开反馈页面
        aboutButton.setOnClickListener(new OpenAboutClickListener(
                this)); // 点击关于打开关于页面
        // The avatar, its round button and the tip text all share this fragment's onClick, which
        // switches on the view id.
        avatarButton.setOnClickListener(this);
        avatar.setOnClickListener(this);
        tipText.setOnClickListener(this);
    }

    final void openAbout() {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    final void openFeedback() {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    private void openLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // Passes 0 under INTENT_KEY_CREATE_FLAG to LoginActivity.
        intent.putExtra("INTENT_KEY_CREATE_FLAG", 0);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_from_right,
                R.anim.slide_to_left);
    }

    private void openLogout() {
        Intent intent = new Intent(activity, LogoutActivity.class);
        // Unlike the other openers, this sets no custom transition, so the default animation
        // plays.
        startActivity(intent);
    }

    private void initViews(View rootView) {
        orderList = (ListView) rootView.findViewById(R.id.order_list);
        avatar = (ImageView) rootView.findViewById(R.id.avatar);
        avatarButton = (CircleShadowImage) rootView.findViewById(R.id.button_avatar);
        nameText = (TextView) rootView.findViewById(R.id.avatar_name);
        feedbackButton = (HomeEvaluateButton) rootView.findViewById(R.id.evaluate_button);
        aboutButton = (HomeEvaluateButton) rootView.findViewById(R.id.smart_evaluate_button);
        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
        loginHint = (TextView) rootView.findViewById(R.id.loginHint);
        orderPanel = (FrameLayout) rootView.findViewById(R.id.orderPanel);
        tipText = (TextView) rootView.findViewById(R.id.weixin);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        orderManager = new OrderApi(activity);
        profile = new UserPropertiesDao(activity);
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        ActionBarView actionBar = (ActionBarView) rootView.findViewById(R.id.actionbar);
        actionBar.setMode(NavigationMode.NONE);
        initViews(rootView);
        // The adapter wraps the orders field itself, which is why the callbacks update it with
        // clear/addAll plus notifyDataSetChanged.
        orderAdapter = new OrderListAdapter(activity, orders);
        orderList.setAdapter(orderAdapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user view refreshes on every onResume call rather than once at creation.
        refreshUserView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar image and the round avatar button take the same branch. The same
            // getCleanMode() check used by refreshUserView picks logout or login.
            case R.id.avatar:// 当点击登陆按钮的时候，如果是登陆状态则打开账户退出界面，如果是未登陆状态则打开登陆界面
            case R.id.button_avatar:
                if (ARecycleApplication.getInstance().getCleanMode() == 1) {
                    openLogout();
                } else {
                   openLogin();
                }
                break;
            case R.id.weixin:
                // Only shows a short toast; nothing is opened.
                ToastUtil.show(activity, R.string.test_feature_weixin, Toast.LENGTH_SHORT);
            default:
                break;
        }
    }
}
