package com.obmedor.arecycle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.arecycle.model.LoginRequestModel;
import com.obmedor.arecycle.model.ObtainCheckCodeRequestModel;
import com.obmedor.arecycle.model.RegisterRequestModel;
import com.obmedor.arecycle.net.ResultCallback;
import com.obmedor.server.RecycleServer;

import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	private RecycleServer server;

	@Before
	public void startServer() throws Exception {
		server = RecycleServer.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Sends one request through the app's UserApi and tells whether the server accepted it. */
	public static boolean succeeds(Consumer<ResultCallback<String>> request) throws InterruptedException {
		final Boolean[] ok = new Boolean[1];
		request.accept(new ResultCallback<String>() {
			public void onSuccess(String data) { ok[0] = true; }
			public void onFailure(String reason) { ok[0] = false; }
		});
		waitFor(() -> ok[0] != null);
		return ok[0];
	}

	/** Registers an account the way RegisterActivity does: check code, SMS code, then register. */
	public static void register(UserApi api, RecycleServer server, String mobile, String password) throws InterruptedException {
		ObtainCheckCodeRequestModel code = new ObtainCheckCodeRequestModel();
		code.setMobile(mobile);
		assertTrue(succeeds(cb -> api.obtainCheckCode(code, cb)));
		assertTrue(succeeds(cb -> api.register(new RegisterRequestModel(mobile, password, null, server.checkCodeFor(mobile)), cb)));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void assertToast(Activity activity, int resId) {
		assertEquals(activity.getString(resId), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void oldRegisterCreatesTheAccountAndLogsIn() throws Exception {
		Laji_OldRegisterActivity activity = Robolectric.setupActivity(Laji_OldRegisterActivity.class);
		activity.findViewById(R.id.register_button).performClick();
		assertToast(activity, R.string.register_username_error);

		type(activity, R.id.account_edit, "13800000010");
		type(activity, R.id.password_edit, "secret1");
		activity.findViewById(R.id.register_button).performClick();
		waitFor(activity::isFinishing);
		assertEquals(1, shadowOf(activity).getResultCode());
		assertToast(activity, R.string.register_success);
		assertEquals("13800000010", new UserPropertiesDao(activity).getUsername());
	}

	@Test
	public void forgetPasswordSetsANewPasswordWithTheSmsCode() throws Exception {
		String mobile = "13800000011";
		ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
		UserApi api = new UserApi(activity);
		register(api, server, mobile, "oldpw1");
		activity.findViewById(R.id.submit_button).performClick();
		assertToast(activity, R.string.register_username_error);

		type(activity, R.id.account_edit, mobile);
		int toasts = ShadowToast.shownToastCount();
		activity.findViewById(R.id.code_button).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		type(activity, R.id.password_edit, "newpw1");
		type(activity, R.id.code_edit, server.checkCodeFor(mobile));
		activity.findViewById(R.id.submit_button).performClick();
		waitFor(activity::isFinishing);

		assertTrue(succeeds(cb -> api.login(new LoginRequestModel(mobile, "newpw1"), cb)));
	}

	@Test
	public void feedbackReachesTheServer() throws Exception {
		FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
		activity.findViewById(R.id.submit_button).performClick();
		assertToast(activity, R.string.feedback_content_empty);
		type(activity, R.id.content_edit, "  The price list is great ");
		type(activity, R.id.contact_edit, "not-an-email");
		activity.findViewById(R.id.submit_button).performClick();
		assertToast(activity, R.string.feedback_email_invalid);

		type(activity, R.id.contact_edit, "me@mail.com");
		activity.findViewById(R.id.submit_button).performClick();
		waitFor(activity::isFinishing);
		assertToast(activity, R.string.feedback_sent);
		Map<String, String> sent = server.getFeedback().get(0);
		assertEquals("The price list is great", sent.get("feedback"));
		assertEquals("me@mail.com", sent.get("fbemail"));
	}
}
