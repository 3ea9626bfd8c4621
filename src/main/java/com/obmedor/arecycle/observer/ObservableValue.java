/*
 * Stores an int and notifies listeners on every set, even for unchanged values.
 */
package com.obmedor.arecycle.observer;

public class ObservableValue extends ListenerRegistry{
	private int value;
	
	public void setValue(int newValue) {
		this.value = newValue;
		this.notifyValueChanged(this.value);
	}
}
