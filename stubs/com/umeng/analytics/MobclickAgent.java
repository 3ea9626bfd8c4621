// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the app reports
// sessions, pages and events to the analytics service through it. This stand-in sends nothing; it
// records each call, in order, as text such as "onEvent registerClick" for tests to read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MobclickAgent {
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		calls.add(call);
	}

	public static void setDebugMode(boolean debug) {
		record("setDebugMode " + debug);
	}

	public static void updateOnlineConfig(Context context) {
		record("updateOnlineConfig");
	}

	public static void onResume(Context context) {
		record("onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		record("onPause " + context.getClass().getSimpleName());
	}

	public static void onPageStart(String page) {
		record("onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		record("onPageEnd " + page);
	}

	public static void onEvent(Context context, String eventId) {
		record("onEvent " + eventId);
	}

	public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
		record("onEvent " + eventId + " " + map);
	}
}
