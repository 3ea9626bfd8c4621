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
import com.obmedor.arecycle.callback.EvaluateRepository;
import com.obmedor.arecycle.model.EvaluateBrandModel;
import com.obmedor.arecycle.model.EvaluatePhoneModel;
import com.obmedor.server.RecycleServer;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	@Test
	public void aRowThatCannotBeSavedLeavesTheStoreWritable() {
		EvaluateRepository repository = new EvaluateRepository(RuntimeEnvironment.getApplication());
		// A null picture URL or brand name makes the insert throw part way.
		repository.savePhones(Collections.singletonList(phone(null)));
		repository.saveBrands(Collections.singletonList(new EvaluateBrandModel(1L, null)));

		repository.savePhones(Collections.singletonList(phone("http://recycle.example/x.png")));
		repository.saveBrands(Collections.singletonList(new EvaluateBrandModel(1L, "X")));
		assertEquals(1, repository.queryPhones(0, 20, null, null).size());
		assertEquals("X", repository.getBrands().get(0).getBrand());
	}

	private static EvaluatePhoneModel phone(String picture) {
		EvaluatePhoneModel phone = new EvaluatePhoneModel();
		phone.setId(1L);
		phone.setParentid(1L);
		phone.setBrand("X");
		phone.setModel("A");
		phone.setHsb_itemid(1L);
		phone.setHsb_maxprice(2.0);
		phone.setHsb_minprice(1.0);
		phone.setHsb_count(1L);
		phone.setHsb_picurl(picture);
		return phone;
	}
}
