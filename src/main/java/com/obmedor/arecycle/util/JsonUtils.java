package com.obmedor.arecycle.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonUtils {
	private static Gson gson = new Gson();

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	/**
	 * A missing or null key reads as 0.
	 */
	public static long getLongValue(String json, String key) {
		JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
		if (value == null || value.isJsonNull()) {
			return 0;
		}
		return value.getAsLong();
	}

	/**
	 * A missing or null key reads as null.
	 */
	public static String getString(String json, String key) {
		JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
		if (value == null || value.isJsonNull()) {
			return null;
		}
		return value.getAsString();
	}
}
