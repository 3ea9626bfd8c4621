// Stand-in for com.obmedor.ABenchMark.JNILIB, a native library that encodes request parameters
// into the protocol's gpv. Here the encoding is URL-safe Base64 (no padding) of the UTF-8 text,
// which com.obmedor.server.RecycleServer decodes (java.util.Base64.getUrlDecoder()).
package com.obmedor.ABenchMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class JNILIB {
	/**
	 * Encodes a query such as "brand=X&model=Y". Every caller passes an empty key.
	 */
	public static String getData(String query, String key) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(query.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Reverses getData, for the stand-ins that read gpv (the phone verification service).
	 */
	public static String decode(String gpv) {
		return new String(Base64.getUrlDecoder().decode(gpv), StandardCharsets.UTF_8);
	}
}
