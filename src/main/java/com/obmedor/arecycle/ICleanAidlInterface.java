/*
 * Declares the six operations a clean service exposes over Binder; CleanAidlStub maps each one to
 * a transaction code.
 */
package com.obmedor.arecycle;

import android.os.IInterface;

public interface ICleanAidlInterface extends IInterface{
	public int getState();
	public void startClean();
	public boolean isRunning();
	public void setPaused(boolean paused);
	public void report(int result, long memory, boolean root, float power, double rate, String coolerDetail);
	public int getCleanCount();
}
