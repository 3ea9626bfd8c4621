package com.obmedor.arecycle.activity;

import static com.obmedor.arecycle.fragment.EvaluateLoadTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.server.RecycleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

		// The personal center (page 3) loads the two sample orders the server gave the new account.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTENT_DATA_KEY_PAGE", 3);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
		ListView orders = (ListView) main.get().findViewById(R.id.order_list);
		waitFor(() -> orders.getAdapter().getCount() == 2);
		assertEquals("13900000001", ((TextView) main.get().findViewById(R.id.avatar_name)).getText().toString());

		LogoutActivity logout = Robolectric.setupActivity(LogoutActivity.class);
		logout.findViewById(R.id.logout).performClick();
		waitFor(logout::isFinishing);
		assertEquals(0L, (long) user.getUid());
		main.pause().resume();
		assertEquals(0, orders.getAdapter().getCount());
		assertEquals(View.GONE, main.get().findViewById(R.id.orderPanel).getVisibility());
	}
}
