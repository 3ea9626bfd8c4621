package com.obmedor.arecycle.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obmedor.arecycle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each request model stops at its first failing check: every case below breaks that check and all
 * later ones, so the toast shows which check runs first.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidateOrderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private void assertFails(boolean valid, int expectedToast) {
		assertFalse(valid);
		assertEquals(context.getString(expectedToast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checksRunInOrderAndStopAtTheFirstFailure() {
		assertFails(new RegisterRequestModel("", "", null, "").validate(context), R.string.register_username_error);
		assertFails(new RegisterRequestModel("13800000000", "", null, "").validate(context), R.string.register_password_error);
		assertFails(new RegisterRequestModel("13800000000", "abc", null, "").validate(context), R.string.register_phone_verify_code);
		assertFails(new RegisterRequestModel("13800000000", "abc", null, "1234").validate(context), R.string.register_password_between_six_ten);
		// The old register screen sends no code at all (null), which skips the code check.
		assertFails(new RegisterRequestModel("13800000000", "abcdefghijk", null, null).validate(context), R.string.register_password_between_six_ten);
		assertTrue(new RegisterRequestModel("13800000000", "abcdef", null, null).validate(context));

		assertFails(new FindPasswdRequestModel(null, null, null).validate(context), R.string.register_username_error);
		assertFails(new FindPasswdRequestModel("13800000000", "", "").validate(context), R.string.register_password_error);
		assertFails(new FindPasswdRequestModel("13800000000", "abc", "").validate(context), R.string.register_phone_verify_code);
		assertFails(new FindPasswdRequestModel("13800000000", "abcdefghijk", "1234").validate(context), R.string.register_password_between_six_ten);
		assertTrue(new FindPasswdRequestModel("13800000000", "abcdefghij", "1234").validate(context));

		assertFails(new LoginRequestModel("", "").validate(context), R.string.register_username_error);
		assertFails(new LoginRequestModel("13800000000", "").validate(context), R.string.register_password_error);
		assertFails(new LoginRequestModel("13800000000", "abc").validate(context), R.string.register_password_between_six_ten);
		assertTrue(new LoginRequestModel("13800000000", "abcdef").validate(context));
	}
}
