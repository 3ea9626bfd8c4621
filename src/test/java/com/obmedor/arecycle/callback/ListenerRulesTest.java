package com.obmedor.arecycle.callback;

import static com.obmedor.arecycle.fragment.EvaluateLoadTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.model.MyOrderListRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.server.RecycleServer;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * How the listeners turn the server's answers, and network errors, into onSuccess and onFailure.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenerRulesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private RecycleServer server;

	@Before
	public void startServer() {
		server = RecycleServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs one request and returns "ok" or "failed " plus the failure message. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static String outcome(Consumer<ResultCallback> request) throws InterruptedException {
		final String[] result = new String[1];
		request.accept(new ResultCallback() {
			public void onSuccess(Object response) { result[0] = "ok"; }
			public void onFailure(String reason) { result[0] = "failed " + reason; }
		});
		waitFor(() -> result[0] != null);
		return result[0];
	}

	@Test
	public void failuresCarryTheServersTextAndNetworkErrorsNone() throws Exception {
		UserApi users = new UserApi(app);
		OrderApi orders = new OrderApi(app);
		// A status other than 1 fails with desc, ret 1 with errstr.
		assertEquals("failed Wrong account or password", outcome(cb -> users.login(new LoginRequestModel("13900000002", "secret1"), cb)));
		assertEquals("failed Wrong check code", outcome(cb -> users.register(new RegisterRequestModel("13900000002", "secret1", null, "123456"), cb)));
		assertEquals("failed Please log in", outcome(cb -> orders.loadMyOrders(new MyOrderListRequestModel(), cb)));

		// isdata 0: no phone of this model is on the list, so nothing counts as matched.
		EvaluateRepository repository = new EvaluateRepository(app);
		ShadowBuild.setModel("Unknown 1");
		assertEquals("failed ", outcome(cb -> repository.loadPhoneTypeMatch(cb)));
		assertFalse(repository.isTypeMatched());

		// Network errors: login reports an empty message, the order list null.
		int port = server.getPort();
		server.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		try {
			assertEquals("failed ", outcome(cb -> users.login(new LoginRequestModel("13900000002", "secret1"), cb)));
			assertEquals("failed null", outcome(cb -> orders.loadMyOrders(new MyOrderListRequestModel(), cb)));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
