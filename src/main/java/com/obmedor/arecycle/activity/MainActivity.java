package com.obmedor.arecycle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;

import com.obmedor.Utility.JNILIB;
import com.obmedor.Utility.ToastUtil;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.adapter.FragmentListAdapter;
import com.obmedor.arecycle.fragment.CleanFragment;
import com.obmedor.arecycle.fragment.EvaluateFragment;
import com.obmedor.arecycle.fragment.HomeFragment;
import com.obmedor.arecycle.fragment.PhoneMatchFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
	
	private ViewPager pager;
	private CheckedTextView firstTab;
	private CheckedTextView secondTab;
	private CheckedTextView thirdTab;
	private CheckedTextView fourthTab;

	private List<Fragment> fragments;
	private FragmentListAdapter pagerAdapter;

	/**
	 * Index i is pager page i and fragment i; selectTab and setCurrentPage depend on this order,
	 * filled in initFragments.
	 */
	CheckedTextView [] tabs = new CheckedTextView[4];

	HomeFragment fourthFragment = new HomeFragment();

	private void bindViews() {
		pager = (ViewPager) findViewById(R.id.main_pager);
		firstTab = (CheckedTextView) findViewById(R.id.first_tab);
		secondTab = (CheckedTextView) findViewById(R.id.second_tab);
		thirdTab = (CheckedTextView) findViewById(R.id.third_tab);
		fourthTab = (CheckedTextView) findViewById(R.id.fourth_tab);
	}
	
	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new PhoneMatchFragment());
		fragments.add(new EvaluateFragment());
		fragments.add(new CleanFragment());
		fragments.add(fourthFragment);
		// Must run after bindViews, or the array holds nulls and selectTab fails.
		tabs[0] = firstTab;
		tabs[1] = secondTab;
		tabs[2] = thirdTab;
		tabs[3] = fourthTab;
		pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
	}
	
	private void bindListeners() {
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		thirdTab.setOnClickListener(this);
		fourthTab.setOnClickListener(this);
		pager.setOnPageChangeListener(new MainPageChangeListener(this));
	}
	
	/**
	 * Checks exactly one tab; a position outside 0..3 leaves all four unchecked.
	 */
	final void selectTab(int position) {
		for (int i = 0; i < tabs.length; i++) {
			if (i == position) {
				tabs[i].setChecked(true);
			}else {
				tabs[i].setChecked(false);
			}
		}
	}
	
	public void setCurrentPage(int page) {
		// Ignores pages outside 0..3 and the page already checked, so the missing extra (-1) keeps
		// the current page.
		if (page < 0 || page > tabs.length - 1 || tabs[page].isChecked()) {
			return;
		}
		pager.setCurrentItem(page);
		selectTab(page);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.first_tab:
			if (!firstTab.isChecked()) {
				pager.setCurrentItem(0);
				selectTab(0);
			}
			break;
		case R.id.second_tab:
			if (!secondTab.isChecked()) {
				pager.setCurrentItem(1);
				selectTab(1);
			}
			break;
		case R.id.third_tab:
			if (!thirdTab.isChecked()) {
				pager.setCurrentItem(2);
				selectTab(2);
			}
			break;
		case R.id.fourth_tab:
			if (!fourthTab.isChecked()) {
				pager.setCurrentItem(3);
				selectTab(3);
			}
			break;
	
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		MobclickAgent.updateOnlineConfig(this); 
		
		bindViews();
		initFragments();
		pager.setAdapter(pagerAdapter);
		bindListeners();
		// Tab 0 is checked first, so an extra asking for page 0 is skipped as already shown.
		selectTab(0);
		
		setCurrentPage(getIntent().getIntExtra("INTENT_DATA_KEY_PAGE", -1));

		JNILIB.init(MainActivity.this,R.drawable.ic_launcher);
	}



	/**
	 * While true, back finishes the activity; the first press sets it and posts message 0 to
	 * exitHandler 2000 ms later.
	 */
	boolean exitPending = false;
	
	/**
	 * 等待2秒时间，如果2秒内再次点back，则退出，否则不退出
	 */
	@SuppressLint("HandlerLeak")
	private Handler exitHandler = new MainHandler(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!exitPending) {
				exitPending = true;
				ToastUtil.show(this, R.string.exit_toast, 1000);
				exitHandler.sendEmptyMessageDelayed(0, 2000);
			} else {
				finish();
			}

		}
		return false;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the intent the activity was created with
		// and its old page extra.
		setIntent(intent);
		setCurrentPage(getIntent().getIntExtra("INTENT_DATA_KEY_PAGE", -1));
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
}
