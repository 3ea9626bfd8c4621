package com.obmedor.arecycle.fragment;

import static com.obmedor.arecycle.activity.AccountScreensTest.register;
import static com.obmedor.arecycle.activity.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.UserApi;
import com.obmedor.arecycle.database.UserPropertiesDao;
import com.obmedor.server.RecycleServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

	@Test
	public void loginFromAPlainFragmentActivity() throws Exception {
		RecycleServer server = RecycleServer.start();
		try {
			FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
			register(new UserApi(host), server, "13800000020", "secret2");

			LoginFragment fragment = new LoginFragment();
			fragment.setMode(1);
			host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
			host.getSupportFragmentManager().executePendingTransactions();
			View root = fragment.getView();
			root.findViewById(R.id.login).performClick();
			assertEquals(host.getString(R.string.register_username_error), ShadowToast.getTextOfLatestToast());

			((EditText) root.findViewById(R.id.input_account)).setText("13800000020");
			((EditText) root.findViewById(R.id.input_password)).setText("secret2");
			root.findViewById(R.id.login).performClick();
			waitFor(host::isFinishing);
			assertEquals(1, shadowOf(host).getResultCode());
			assertEquals("13800000020", new UserPropertiesDao(host).getUsername());
		} finally {
			server.stop();
		}
	}
}
