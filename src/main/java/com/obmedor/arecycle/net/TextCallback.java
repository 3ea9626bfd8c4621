/*
 * Callback that receives a single result as a plain string.
 */
package com.obmedor.arecycle.net;

public interface TextCallback {
	void onResult(String text);
}
