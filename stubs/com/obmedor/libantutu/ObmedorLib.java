// Stand-in for com.obmedor.libantutu.ObmedorLib, the phone verification service (a native library
// with its own screen). It checks the phone that this device's match request described (the gpv
// params, decoded through the JNILIB stand-in) against the phone the server matched
// (the device data, JSON with brand and model), and answers on a worker thread with
// VerifyPhoneResultModel JSON.
package com.obmedor.libantutu;

import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmedor.ABenchMark.JNILIB;

import java.util.HashMap;
import java.util.Map;

public class ObmedorLib {
	private static ObmedorLib instance;
	private ObmedorResultListener listener;
	/**
	 * The colour of the service's own screen; recorded only, nothing here draws.
	 */
	private int backgroundColor;

	public static synchronized ObmedorLib getInstance() {
		if (instance == null) {
			instance = new ObmedorLib();
		}
		return instance;
	}

	public void setOnFinishListener(ObmedorResultListener listener) {
		this.listener = listener;
	}

	public void setBackgroundColor(int r, int g, int b) {
		backgroundColor = Color.rgb(r, g, b);
	}

	/**
	 * Answers the listener set at the time of the call, from a new thread.
	 */
	public void startRequest(final String params, final String data) {
		final ObmedorResultListener target = listener;
		new Thread(new Runnable() {
			@Override
			public void run() {
				target.onFinish(verify(params, data));
			}
		}).start();
	}

	/**
	 * returnState 1 when brand and model agree (ignoring case; a matched model may list its names
	 * split by '|'), 0 when they differ, -1 when either side lacks them or cannot be read; "" when
	 * given neither.
	 */
	static String verify(String params, String data) {
		if (isEmpty(params) && isEmpty(data)) {
			return "";
		}
		int state = -1;
		try {
			Map<String, String> device = parseQuery(JNILIB.decode(params));
			JsonObject phone = JsonParser.parseString(data).getAsJsonObject();
			String brand = device.get("brand");
			String model = device.get("model");
			if (brand != null && model != null && phone.has("brand") && phone.has("model")) {
				state = 0;
				if (brand.equalsIgnoreCase(phone.get("brand").getAsString())) {
					for (String name : phone.get("model").getAsString().split("\\|")) {
						if (model.trim().equalsIgnoreCase(name.trim())) {
							state = 1;
						}
					}
				}
			}
		} catch (RuntimeException e) {
			state = -1;
		}
		JsonObject result = new JsonObject();
		result.addProperty("returnState", state);
		return result.toString();
	}

	private static Map<String, String> parseQuery(String query) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return map;
	}

	private static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}
}
