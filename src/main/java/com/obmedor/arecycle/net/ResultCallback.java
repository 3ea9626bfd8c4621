/*
 * Generic callback: onSuccess gets the typed response, and onFailure gets a reason string.
 */
package com.obmedor.arecycle.net;

public interface ResultCallback<T> {
	void onSuccess(T response);

	void onFailure(String reason);
}
