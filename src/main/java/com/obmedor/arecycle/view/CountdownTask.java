/*
 * Timer job that runs on the Timer's background thread and only posts a message to the button's
 * handler, so all view changes happen on the handler's thread.
 */
package com.obmedor.arecycle.view;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final TimeButton timeButton;

	CountdownTask(TimeButton timeButton) {
		this.timeButton = timeButton;
	}
	@Override
	public void run() {
		// The handler ignores the message code; any value would start the same tick.
		timeButton.handler.sendEmptyMessage(1);
	}

}
