/*
 * Shows a paged list of phone models for price evaluation, filtered by a brand menu and a sort
 * menu. onCreateView builds the views, the repository and the two-column drop-down menu, and
 * onActivityCreated attaches the adapter and loads brands and the first page. A menu pick sets
 * brandId or sortKey and calls reloadPhones. Pulling up loads the next page through
 * LoadPhonesTask, and a REFRESH_BRAND_LIST broadcast reloads brands and phones. The menu holds
 * brandNames itself, so that list is changed in place and the menu refreshed rather than replaced.
 */
package com.obmedor.arecycle.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.adapter.EvaluatePhoneAdapter;
import com.obmedor.arecycle.callback.EvaluateRepository;
import com.obmedor.arecycle.model.EvaluateBrandModel;
import com.obmedor.arecycle.model.EvaluatePhoneModel;
import com.obmedor.arecycle.view.ActionBarView;
import com.obmedor.arecycle.view.DropDownMenu;
import com.obmedor.arecycle.view.NavigationMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评估价格的Fragment
 * 
 */
public class EvaluateFragment extends BaseFragment {
    PullToRefreshListView refreshList;
    EvaluatePhoneAdapter phoneAdapter;
    /**
     * Zero-based page index. reloadPhones resets it to 0, and LoadPhonesTask increments it before
     * each next-page query.
     */
    int page = 0;
    Activity activity;
    private DropDownMenu dropDownMenu;
    EvaluateRepository dataManager;
    // 品牌
    List<EvaluateBrandModel> brands = new ArrayList<EvaluateBrandModel>();
    // 手机型号列表
    private List<EvaluatePhoneModel> phones = new ArrayList<EvaluatePhoneModel>();
    // 品牌名称
    private List<String> brandNames = new ArrayList<String>();
    // 排序方式
    List<String> sortNames = new ArrayList<String>();
    // 菜单的内容
    private List<List<String>> menuItems = new ArrayList<List<String>>();

    /**
     * Brands as returned by the repository, without the leading "all" entry that refreshBrands
     * puts at position 0 of brands.
     */
    List<EvaluateBrandModel> allBrands = new ArrayList<EvaluateBrandModel>();
    // 当前手机型号列表
    private List<EvaluatePhoneModel> phoneModels = new ArrayList<EvaluatePhoneModel>();

    /**
     * Null means no brand filter. It is also the id of the "all" entry, so choosing that entry
     * clears the filter.
     */
    Long brandId = null;
    /**
     * Set to the default sort string in onCreateView, then to whichever sortNames entry is chosen.
     */
    String sortKey = null;
    /**
     * 广播接收者，接收刷新品牌列表的广播
     */
    private BroadcastReceiver refreshReceiver = new RefreshBrandReceiver(this);

    /**
     * Registered in onCreateView and unregistered in onDestroyView(), so the two must stay paired.
     */
    private void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        // This action string must match the one RefreshBrandReceiver compares against, or the
        // receiver ignores the broadcast.
        filter.addAction("com.obmedor.arecycle.REFRESH_BRAND_LIST");
        activity.registerReceiver(refreshReceiver, filter);
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        sortNames.clear();
        menuItems.clear();
        for (String item : activity.getResources().getStringArray(
                R.array.sort_range)) {
            sortNames.add(item);
        }
        // Column 0 is brandNames and column 1 is sortNames. MenuItemSelectListener relies on these
        // column ids.
        menuItems.add(brandNames);
        // A single "all" entry lets the menu show before any brands are loaded. refreshBrands
        // later clears and rebuilds this list.
        brandNames.add(ARecycleApplication.getContext().getString(R.string.brand_all));
        menuItems.add(sortNames);
        dropDownMenu.setMenuItems(menuItems);
    }

    private void setMenuListener() {
        dropDownMenu.setMenuSelectedListener(new MenuItemSelectListener(this));
    }

    final void reloadPhones() {
        page = 0;
        phoneModels.clear();
        // Always queries page 0 with page size 30. For example, after two pull-ups have moved page
        // to 2, a menu change shows page 0 again and scrolls the list to the top.
        List<EvaluatePhoneModel> list = dataManager.queryPhones(0,
                30, brandId, sortKey);
        phoneModels.addAll(list);
        phoneAdapter.replacePhones(phoneModels);
        refreshList.getRefreshableView().setSelection(0);
    }

    /**
     * Menu position i maps to brands.get(i), with position 0 as the null-id "all" entry, so brands
     * and brandNames are rebuilt together to stay aligned.
     */
    final void refreshBrands() {
        brands.clear();
        brands.add(new EvaluateBrandModel(null,
                activity.getString(R.string.brand_all)));
        brands.addAll(allBrands);
        brandNames.clear();
        for (EvaluateBrandModel item: brands) {
            brandNames.add(item.getBrand());
        }
        // The menu keeps a reference to brandNames, so it only needs to be told to redraw after
        // the in-place change.
        dropDownMenu.refreshMenu();
    }

    private void initViews(View rootView) {
        refreshList = (PullToRefreshListView) rootView
                .findViewById(R.id.phone_list);
        // Only pulling from the end is enabled, which matches PullToRefreshListener: it loads on
        // pull-up and does nothing on pull-down.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshList.setOnRefreshListener(new PullToRefreshListener(this));
        dropDownMenu = (DropDownMenu) rootView
                .findViewById(R.id.drop_down_menu);
    }

    private void initActionBar(View rootView) {
        ActionBarView actionBar = (ActionBarView) rootView
                .findViewById(R.id.actionbar);
        actionBar.setMode(NavigationMode.NONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_evaluate, null);
        initActionBar(rootView);
        registerRefreshReceiver();
        dataManager = new EvaluateRepository(activity);
        // The initial sort key is the default sort string from resources, used by the first query
        // in onActivityCreated.
        sortKey = activity.getString(R.string.sort_default);
        initViews(rootView);
        initMenu();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts on the empty phones list, and reloadPhones then replaces its contents
        // with phoneModels.
        phoneAdapter = new EvaluatePhoneAdapter(activity, phones);
        refreshList.setAdapter(phoneAdapter);
        setMenuListener();
        // Brands and phones load only after the adapter is set, because reloadPhones calls
        // phoneAdapter.replacePhones and refreshBrands drives the menu set up in onCreateView.
        allBrands = dataManager.getBrands();
        phoneModels = dataManager.queryPhones(0, 30,
                brandId, sortKey);
        reloadPhones();
        refreshBrands();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration from onCreateView before super.onDestroyView().
        activity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }
}
