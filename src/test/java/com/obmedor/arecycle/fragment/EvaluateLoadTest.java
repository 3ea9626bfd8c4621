package com.obmedor.arecycle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.activity.MainActivity;
import com.obmedor.server.RecycleServer;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The load that ARecycleApplication starts fills the phone tab and the price tab. The server runs
 * before the application is created, so the start load reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateLoadTest {
	private static RecycleServer server;

	@BeforeClass
	public static void startServer() {
		server = RecycleServer.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void phoneTabShowsThisDevicesMatch() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView price = (TextView) activity.findViewById(R.id.price);
		waitFor(() -> "1100".equals(price.getText().toString()));
		assertEquals("Robolectric robolectric", ((TextView) activity.findViewById(R.id.model_text)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.unit).getVisibility());
	}

	@Test
	public void priceTabShowsTheLoadedPhones() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.setCurrentPage(1);
		View list = activity.findViewById(R.id.phone_list);
		ListView rows = (ListView) ((com.handmark.pulltorefresh.library.PullToRefreshListView) list).getRefreshableView();
		// Eight phones in products.csv, plus the list's header and footer views.
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount() == 8);
	}
}
