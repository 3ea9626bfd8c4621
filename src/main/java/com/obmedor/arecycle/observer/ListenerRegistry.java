/*
 * Holds a list of ValueListener objects and, when notifyValueChanged runs, calls onValueChanged on
 * each one in registration order.
 */
package com.obmedor.arecycle.observer;

import java.util.ArrayList;
import java.util.List;

public abstract class ListenerRegistry {
	private List<ValueListener> listeners = new ArrayList<ValueListener>();
	
	public void clearListeners() {
		this.listeners.clear();
	}
	
	public void notifyValueChanged(int newValue) {
		for(ValueListener listener: listeners) {
			listener.onValueChanged(newValue);
		}
	}
	
	public void addListener(ValueListener listener) {
		// contains uses equals, so a listener that is already present is not added twice.
		if(!this.listeners.contains(listener))
			this.listeners.add(listener);
	}
	
	public void removeListener(ValueListener listener) {
		this.listeners.remove(listener);
	}
}
