package com.obmedor.arecycle.receiver;

public interface NetStateCallback {
	void onResult(String action);
}
