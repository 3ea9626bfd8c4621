/*
 * A button that starts a countdown when clicked. It disables itself and shows the remaining
 * seconds with a suffix until the count ends. Then it shows its initial text again. A click runs
 * the user's listener, then resetTimer. It schedules a CountdownTask every second, and each task
 * posts to CountdownHandler. The handler calls stopTimer at the end, and detaching from the window
 * calls it too.
 */
package com.obmedor.arecycle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.obmedor.arecycle.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends Button implements View.OnClickListener {

	private Timer timer;
	private TimerTask timerTask;
	private long totalMillis = 60000;
	long remainingMillis;

	String suffixText = null;
	String initialText = null;
	
	boolean counting = false;

	private final String timeKey = "time";
	private final String countKey = "ctime";

	private static Map<String, Long> timeCache = new HashMap<String, Long>();

	/**
	 * Handler() binds to the Looper of the constructing thread, so ticks run where the button was
	 * created.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new CountdownHandler(this);

	private OnClickListener userClickListener;

	public TimeButton(Context context) {
		this(context, null);
	}

	public TimeButton(Context context,
			AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimeButton(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The texts are loaded before the first click, since onClick and the handler both need
		// them.
		loadStrings();

		// The button registers itself here. Later setOnClickListener calls from other code only
		// store a user listener.
		setOnClickListener(this);
	}
	
	private void loadStrings() {
		suffixText = getResources().getString(R.string.retry_after);
		initialText = getResources().getString(R.string.get_verify_code);
	}

	/**
	 * A Timer runs a TimerTask only once, so each click builds a fresh Timer and CountdownTask.
	 */
	private void resetTimer(){
		remainingMillis = totalMillis;
		timer = new Timer();
		timerTask = new CountdownTask(this);
	}
	
	final void stopTimer(){
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
		if(timer != null){
			timer.cancel();
		}
		timer = null;
	}
	
	/**
	 * Cancels the timer so no ticks keep posting after the view leaves the window.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopTimer();
	}

	public boolean isCounting(){
		return counting;
	}

	@Override
	public void onClick(View view) {
		// The user's listener runs before the countdown starts.
		if(userClickListener != null){
			userClickListener.onClick(view);
		}
		
		resetTimer();
		counting = true;
		setText(remainingMillis / 1000 + suffixText);
		// Disabling the button blocks new clicks until the handler enables it after the last tick.
		setEnabled(false);
		timer.schedule(timerTask, 0, 1000);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Only the button itself becomes the real click listener. Any other listener is kept and
		// called from onClick.
		if (listener instanceof TimeButton) {
			super.setOnClickListener(listener);
		} else {
			userClickListener = listener;
		}
	}

}
