/*
 * Runs each countdown tick on the Handler's thread: it shows the remaining seconds, steps the
 * count down by one second, and restores the button once the count passes zero.
 */
package com.obmedor.arecycle.view;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

	final TimeButton timeButton;

	CountdownHandler(TimeButton timeButton) {
		this.timeButton = timeButton;
	}

	@Override
	public void handleMessage(Message message) {
		// Example: after a click with 60000 ms the text shows 60 twice (once from onClick and once
		// here), then 59 down to 0. The drop from 0 to -1000 triggers the reset.
		timeButton.setText(timeButton.remainingMillis / 1000 + timeButton.suffixText);
		timeButton.remainingMillis -= 1000;
		if (timeButton.remainingMillis < 0) {
			timeButton.counting = false;
			timeButton.setEnabled(true);
			timeButton.setText(timeButton.initialText);
			timeButton.stopTimer();
		}
	}
}
