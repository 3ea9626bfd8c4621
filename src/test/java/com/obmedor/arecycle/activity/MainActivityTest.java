package com.obmedor.arecycle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.CheckedTextView;

import com.obmedor.arecycle.R;
import com.obmedor.server.RecycleServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final int[] TABS = { R.id.first_tab, R.id.second_tab, R.id.third_tab, R.id.fourth_tab };
	private RecycleServer server;

	@Before
	public void startServer() {
		server = RecycleServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private static void assertPage(MainActivity activity, int page) {
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(page, ((ViewPager) activity.findViewById(R.id.main_pager)).getCurrentItem());
		for (int i = 0; i < TABS.length; i++) {
			assertEquals("tab " + i, i == page, ((CheckedTextView) activity.findViewById(TABS[i])).isChecked());
		}
	}

	private static void pressBack(MainActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tabsAndPagerMoveTogetherAndBackTwiceLeaves() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.main_pager);
		assertEquals(4, pager.getAdapter().getCount());
		assertPage(activity, 0);

		activity.findViewById(R.id.fourth_tab).performClick();
		assertPage(activity, 3);
		pager.setCurrentItem(1);
		assertPage(activity, 1);

		// A first back only warns; once 2 s pass the warning lapses, and two quick backs leave.
		pressBack(activity);
		assertEquals(activity.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		pressBack(activity);
		assertFalse(activity.isFinishing());
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageExtraOpensThatPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("INTENT_DATA_KEY_PAGE", 2);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertPage(activity, 2);

		activity.onNewIntent(new Intent().putExtra("INTENT_DATA_KEY_PAGE", 3));
		assertPage(activity, 3);
	}
}
