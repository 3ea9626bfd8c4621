/*
 * Callback interface that delivers a single int value to its implementer.
 */
package com.obmedor.arecycle.callback2;

public interface IntValueListener {
	public void onIntValue(int intValue);
}
