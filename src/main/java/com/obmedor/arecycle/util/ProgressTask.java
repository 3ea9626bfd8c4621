package com.obmedor.arecycle.util;

import android.os.Handler;
import android.os.Looper;

import com.obmedor.arecycle.observer.ValueListener;

/**
 * A task that listens to a scheduler: execute runs onBackground on its own thread, then onFinished
 * on the main thread unless the task was cancelled meanwhile. It can be executed again.
 */
public abstract class ProgressTask implements ValueListener {
	/**
	 * The step to run after this one, -1 when none; set through onLevelChanged.
	 */
	protected int progress = -1;
	private volatile boolean cancelled = false;
	private Thread thread;

	public abstract void onBackground();

	protected abstract void onFinished();

	public void execute(int value) {
		cancelled = false;
		final Handler handler = new Handler(Looper.getMainLooper());
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				onBackground();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (!cancelled) {
							onFinished();
						}
					}
				});
			}
		}, "ProgressTask-" + value);
		thread.start();
	}

	public void cancel(boolean mayInterrupt) {
		cancelled = true;
		if (mayInterrupt && thread != null) {
			thread.interrupt();
		}
	}

	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public int getLevel() {
		return progress;
	}

	@Override
	public void onLevelChanged(int level) {
		progress = level;
	}
}
