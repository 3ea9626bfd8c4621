package com.obmedor.arecycle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obmedor.ABenchMark.JNILIB;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.adapter.EvaluatePhoneAdapter;
import com.obmedor.arecycle.database.EvaluateBrandDao;
import com.obmedor.arecycle.database.EvaluatePhoneDao;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.EvaluateBrandModel;
import com.obmedor.arecycle.model.EvaluatePhoneModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PriceListTest {
	private static final String DETAIL_URL = "http://recycle.example/web/?action=web&act=productparam&data=1&gpv=";
	private MainActivity main;
	private PullToRefreshListView list;

	/** 35 Alpha phones (ids 1..35) and 5 Beta phones in SQLite; the price tab open on them. */
	private void openPriceTab() {
		Context app = RuntimeEnvironment.getApplication();
		new EvaluateBrandDao(app).replaceBrands(Arrays.asList(new EvaluateBrandModel(1L, "Alpha"), new EvaluateBrandModel(2L, "Beta")));
		List<EvaluatePhoneModel> phones = new ArrayList<EvaluatePhoneModel>();
		for (long i = 1; i <= 40; i++) {
			EvaluatePhoneModel phone = new EvaluatePhoneModel();
			phone.setId(i);
			phone.setParentid(i <= 35 ? 1L : 2L);
			phone.setBrand(i <= 35 ? "Alpha" : "Beta");
			phone.setModel("M" + i);
			phone.setHsb_itemid(1000 + i);
			phone.setHsb_maxprice((double) (i * 7 % 40) * 100);
			phone.setHsb_minprice(1.0);
			phone.setHsb_count(i);
			phone.setHsb_picurl("");
			phones.add(phone);
		}
		new EvaluatePhoneDao(app).replacePhones(phones);
		main = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("INTENT_DATA_KEY_PAGE", 1)).setup().get();
		list = (PullToRefreshListView) main.findViewById(R.id.phone_list);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private EvaluatePhoneAdapter rows() {
		return (EvaluatePhoneAdapter) ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
	}

	private EvaluatePhoneModel row(int position) {
		return (EvaluatePhoneModel) rows().getItem(position);
	}

	/** Opens menu column's tab and picks the item at position in the popup list. */
	private void choose(int column, int position) {
		((ViewGroup) main.findViewById(R.id.drop_down_menu)).getChildAt(column).performClick();
		ListView items = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
		items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
		idle();
	}

	/** Drags the list up from its last row and lets go, then waits for the page load to end. */
	private void pullUp() throws InterruptedException {
		// The last position is the library's loading footer; the last phone is the one before it.
		ListView view = list.getRefreshableView();
		view.setSelection(view.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		int count = rows().getCount();
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		float x = list.getWidth() / 2f, y = list.getHeight() - 10;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 20; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 600, 0));
		for (int i = 0; i < 200 && rows().getCount() == count && toast == ShadowToast.getTextOfLatestToast(); i++) {
			idle();
			Thread.sleep(20);
		}
		idle();
	}

	@Test
	public void menusReloadFromFirstPageAndPullsPageOn() throws Exception {
		openPriceTab();
		assertEquals(30, rows().getCount());
		assertEquals(1L, (long) row(0).getId());

		pullUp();
		assertEquals(40, rows().getCount());
		pullUp();
		assertEquals(main.getString(R.string.loading_nomore), ShadowToast.getTextOfLatestToast());
		assertEquals(40, rows().getCount());

		// Brand Beta (menu row 2, after "all brands") reloads page 0 of its five phones.
		choose(0, 2);
		assertEquals(5, rows().getCount());
		for (int i = 0; i < 5; i++) {
			assertEquals("Beta", row(i).getBrand());
		}
		// Brand Alpha, then sort by highest price: page 0 again, the dearest phone first.
		choose(0, 1);
		choose(1, 2);
		assertEquals(30, rows().getCount());
		assertEquals(3900.0, row(0).getHsb_maxprice(), 0);
		assertTrue(row(0).getHsb_maxprice() >= row(1).getHsb_maxprice());
		pullUp();
		assertEquals(35, rows().getCount());
	}

	@Test
	public void rowOpensItsDetailPage() {
		openPriceTab();
		rows().getView(3, null, list.getRefreshableView()).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		EvaluatePhoneDetailActivity detail = Robolectric.buildActivity(EvaluatePhoneDetailActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf(detail.webView);
		UserPropertiesDao user = new UserPropertiesDao(detail);
		assertEquals(DETAIL_URL + JNILIB.getData("itemid=1004&uid=" + user.getUid() + "&mobile=" + user.getUsername()
				+ "&itemidfrom=2&platform=1&brand=Alpha", ""), web.getLastLoadedUrl());

		WebJsInterface js = (WebJsInterface) web.getJavascriptInterface("android");
		js.backToHome();
		Intent home = shadowOf(detail).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(0, home.getIntExtra("INTENT_DATA_KEY_PAGE", -1));

		// Login for a result; once it returns 1 the page loads again for the logged-in user.
		js.toLogin();
		ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(1, login.requestCode);
		user.saveUid(7L);
		user.saveUsername("13800000000");
		shadowOf(detail).receiveResult(login.intent, 1, null);
		assertEquals(DETAIL_URL + JNILIB.getData("itemid=1004&uid=7&mobile=13800000000&itemidfrom=2&platform=1&brand=Alpha", ""),
				web.getLastLoadedUrl());
	}
}
