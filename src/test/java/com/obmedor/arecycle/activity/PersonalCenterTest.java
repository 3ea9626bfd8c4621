package com.obmedor.arecycle.activity;

import static com.obmedor.arecycle.fragment.EvaluateLoadTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obmedor.arecycle.adapter.OrderListAdapter;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.EvaluatePhoneDetailModel;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.server.RecycleServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
	private RecycleServer server;

	@Before
	public void startServer() {
		server = RecycleServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Check code, SMS code and register through UserApi, as RegisterActivity sends them. */
	static void register(RecycleServer server, String mobile, String password) throws InterruptedException {
		UserApi api = new UserApi(RuntimeEnvironment.getApplication());
		final String[] result = new String[1];
		ResultCallback<String> callback = new ResultCallback<String>() {
			public void onSuccess(String desc) { result[0] = "ok"; }
			public void onFailure(String reason) { result[0] = "failed " + reason; }
		};
		ObtainCheckCodeRequestModel code = new ObtainCheckCodeRequestModel();
		code.setMobile(mobile);
		api.obtainCheckCode(code, callback);
		waitFor(() -> result[0] != null);
		result[0] = null;
		api.register(new RegisterRequestModel(mobile, password, null, server.checkCodeFor(mobile)), callback);
		waitFor(() -> result[0] != null);
		assertEquals("ok", result[0]);
	}

	private static String request(String url, String method) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * Opens the phone's detail page for the logged-in user and does the page's part of "Confirm
	 * order" (the WebView runs no script here): requests the page's order address, then the bridge.
	 */
	private static void orderFromDetailPage(UserPropertiesDao user, long itemid, String brand) throws IOException {
		EvaluatePhoneDetailModel model = new EvaluatePhoneDetailModel(itemid, user.getUid(), user.getUsername(),
				EvaluatePhoneDetailModel.ITEM_ID_FROM_CHOOSE, brand);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluatePhoneDetailActivity.class).putExtra("INTENT_MODEL_KEY", model);
		EvaluatePhoneDetailActivity detail = Robolectric.buildActivity(EvaluatePhoneDetailActivity.class, intent).setup().get();
		ShadowWebView web = shadowOf(detail.webView);
		Matcher orderUrl = Pattern.compile("var orderUrl = \"([^\"]+)\"").matcher(request(web.getLastLoadedUrl(), "GET"));
		assertTrue(orderUrl.find());
		assertEquals("{\"status\":1,\"desc\":\"Order placed\"}", request(orderUrl.group(1), "POST"));
		((WebJsInterface) web.getJavascriptInterface("android")).confirmOrder();
		// Once the order is confirmed the back arrow opens the main page.
		detail.findViewById(R.id.action_bar_view).findViewById(R.id.back).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loginShowsOrdersUntilLogout() throws Exception {
		register(server, "13900000001", "secret1");
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.account_edit)).setText("13900000001");
		((EditText) login.findViewById(R.id.password_edit)).setText("secret1");
		login.findViewById(R.id.submit_button).performClick();
		waitFor(login::isFinishing);
		UserPropertiesDao user = new UserPropertiesDao(login);
		assertTrue(user.getUid() > 0);
		assertEquals("13900000001", user.getUsername());
		assertEquals(1, ARecycleApplication.getInstance().getCleanMode());

		// The personal center (page 3) of a new account loads no orders.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTENT_DATA_KEY_PAGE", 3);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
		ListView orders = (ListView) main.get().findViewById(R.id.order_list);
		waitFor(() -> main.get().findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
		assertEquals(0, orders.getAdapter().getCount());
		assertEquals("13900000001", ((TextView) main.get().findViewById(R.id.avatar_name)).getText().toString());

		// Two phones ordered from their detail pages; back on the personal center, exactly those two.
		orderFromDetailPage(user, 1004, "Samsung");
		orderFromDetailPage(user, 1007, "Huawei");
		main.pause().resume();
		waitFor(() -> orders.getAdapter().getCount() == 2);
		OrderListAdapter rows = (OrderListAdapter) orders.getAdapter();
		View first = rows.getView(0, null, orders);
		View second = rows.getView(1, null, orders);
		assertEquals("Samsung Galaxy Note 4 SM-N9100", ((TextView) first.findViewById(R.id.order_item_name)).getText().toString());
		assertEquals("850", ((TextView) first.findViewById(R.id.order_item_price)).getText().toString());
		assertEquals("Huawei P8 GRA-UL00", ((TextView) second.findViewById(R.id.order_item_name)).getText().toString());
		assertEquals("760", ((TextView) second.findViewById(R.id.order_item_price)).getText().toString());

		second.findViewById(R.id.order_item_button).performClick();
		OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class,
				shadowOf(main.get()).getNextStartedActivity()).setup().get();
		assertEquals("Huawei P8 GRA-UL00", ((TextView) order.findViewById(R.id.hsb_name_text)).getText().toString());
		assertEquals("760", ((TextView) order.findViewById(R.id.quotation_price_text)).getText().toString());
		assertEquals("1299", ((TextView) order.findViewById(R.id.hope_prices_text)).getText().toString());
		assertEquals("Waiting for the phone", ((TextView) order.findViewById(R.id.order_status_text)).getText().toString());
		assertTrue(((TextView) order.findViewById(R.id.order_no_text)).getText().toString().matches("\\d{8}0*2"));

		LogoutActivity logout = Robolectric.setupActivity(LogoutActivity.class);
		logout.findViewById(R.id.logout).performClick();
		waitFor(logout::isFinishing);
		assertEquals(0L, (long) user.getUid());
		main.pause().resume();
		assertEquals(0, orders.getAdapter().getCount());
		assertEquals(View.GONE, main.get().findViewById(R.id.orderPanel).getVisibility());
	}
}
