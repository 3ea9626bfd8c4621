/*
 * Callback for changes to an int value and an int level, each with a getter.
 */
package com.obmedor.arecycle.observer;

public interface ValueListener {
	public int getValue();
	public void onValueChanged(int newValue);
	
	public int getLevel();
	public void onLevelChanged(int newLevel);
}
