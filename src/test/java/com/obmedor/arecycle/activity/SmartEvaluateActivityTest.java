package com.obmedor.arecycle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmedor.arecycle.R;
import com.obmedor.arecycle.callback.EvaluateLoader;
import com.obmedor.arecycle.database.PhonePropertiesDao;
import com.obmedor.arecycle.model.EvaluatePhoneDetailModel;
import com.obmedor.arecycle.model.PhoneTypeMatchModel;
import com.obmedor.arecycle.model.PhoneTypeMatchResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartEvaluateActivityTest {
	private static final int[] STEPS = { R.id.evaluate_view_1, R.id.evaluate_view_2, R.id.evaluate_view_3,
			R.id.evaluate_view_4, R.id.evaluate_view_5 };

	/**
	 * This device is a Google deviceModel; the server matched a Google matchedModel, saved
	 * as the loader saves a phone-type answer, and stored as a match when matched is set.
	 */
	private static SmartEvaluateActivity runOn(String deviceModel, String matchedModel, boolean matched) throws Exception {
		ShadowBuild.setBrand("Google");
		ShadowBuild.setModel(deviceModel);
		Context app = RuntimeEnvironment.getApplication();
		PhoneTypeMatchModel phone = new PhoneTypeMatchModel();
		phone.setBrand("Google");
		phone.setModel(matchedModel);
		phone.setHsb_itemid(1009L);
		PhoneTypeMatchResponseModel response = new PhoneTypeMatchResponseModel();
		response.setIsdata(1);
		response.setData(phone);
		PhonePropertiesDao dao = new PhonePropertiesDao(app);
		dao.savePhoneTypeMatch(phone);
		dao.saveIsData(matched);
		new EvaluateLoader(app).onSuccess(response);

		SmartEvaluateActivity activity = Robolectric.buildActivity(SmartEvaluateActivity.class).setup().get();
		TextView title = (TextView) activity.findViewById(R.id.title);
		for (int i = 0; i < 400 && title.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		for (int id : STEPS) {
			ImageView icon = (ImageView) activity.findViewById(id).findViewById(R.id.icon);
			assertEquals(R.drawable.radar_item_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		return activity;
	}

	private static void assertResult(SmartEvaluateActivity activity, int titleRes, int buttonRes) {
		assertEquals(activity.getString(titleRes), ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertEquals(activity.getString(R.string.finish_evaluate), activity.statusText.getText().toString());
		assertEquals(activity.getString(buttonRes), ((Button) activity.findViewById(R.id.action_button)).getText().toString());
	}

	@Test
	public void verifiedPhoneOpensItsDetailPage() throws Exception {
		// The matched phone goes by two names; this device reports the second.
		SmartEvaluateActivity activity = runOn("GVU6C", "Pixel 7|GVU6C", true);
		assertResult(activity, R.string.evaluate_finish, R.string.evaluate_again);
		assertEquals("GVU6C", ((TextView) activity.findViewById(STEPS[0]).findViewById(R.id.content)).getText().toString());

		activity.findViewById(R.id.action_button).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		EvaluatePhoneDetailModel model = (EvaluatePhoneDetailModel) detail.getSerializableExtra("INTENT_MODEL_KEY");
		assertEquals(1009L, (long) model.getItemid());
		assertEquals(EvaluatePhoneDetailModel.ITEM_ID_FROM_CHECK, model.getItemidfrom());
	}

	@Test
	public void otherPhoneAndUnknownModelGiveTheirResults() throws Exception {
		assertResult(runOn("Pixel 6", "Pixel 7|GVU6C", true), R.string.evaluate_undetermined, R.string.evaluating);
		// A device that does not report its model cannot be told apart.
		assertResult(runOn(null, "Pixel 7|GVU6C", true), R.string.evaluate_fail, R.string.request_again);
	}

	@Test
	public void withoutStoredMatchTheButtonOffersManualEvaluate() throws Exception {
		SmartEvaluateActivity activity = runOn("Pixel 7", "Pixel 7", false);
		assertResult(activity, R.string.evaluate_finish, R.string.manual_evaluate);
		activity.findViewById(R.id.action_button).performClick();
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(1, main.getIntExtra("INTENT_DATA_KEY_PAGE", -1));
	}

	@Test
	public void withoutNetworkItSaysSoAndAsksBeforeLeaving() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		SmartEvaluateActivity activity = Robolectric.buildActivity(SmartEvaluateActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String unavailable = activity.getString(R.string.network_unavailable);
		assertEquals(unavailable, ShadowToast.getTextOfLatestToast());
		assertEquals(unavailable, activity.statusText.getText().toString());

		// No result came, so back asks first: "confirm" stays, "quit" leaves.
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.button_two).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_one).performClick();
		assertTrue(activity.isFinishing());
	}
}
