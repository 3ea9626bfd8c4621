/*
 * Builds a themed loading dialog that fills the whole display, centred with a light dim. It shows
 * an optional message and starts a frame animation whenever window focus changes.
 */
package com.obmedor.arecycle.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmedor.arecycle.R;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Callers use this factory rather than the constructor, because it sets the layout, cancel
	 * behaviour and window size.
	 */
	public static LoadingDialog createLoadingDialog(Context context, CharSequence message, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
		LoadingDialog dialog = new LoadingDialog(context,
				R.style.DialogLoading);
		dialog.setTitle("");
		dialog.setContentView(R.layout.widget_progress_dialog);
		// A null or zero-length message hides the message view, so only the image shows.
		if (message == null || message.length() == 0) {
			dialog.findViewById(R.id.progressDialogMessage).setVisibility(
					View.GONE);
		} else {
			((TextView) dialog.findViewById(R.id.progressDialogMessage))
					.setText(message);
		}
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		dialog.setOnCancelListener(cancelListener);
		// The window is set to the full display width and height, centred, with dimAmount 0.2 on
		// the 0 to 1 scale. The background behind it stays mostly visible.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.2f;
		Display display = dialog.getWindow().getWindowManager()
				.getDefaultDisplay();
		lp.width = display.getWidth();
		lp.height = display.getHeight();
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}

	/**
	 * This runs on both focus gain and focus loss. The image's background must be an
	 * AnimationDrawable, or the cast fails.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		ImageView imageView = (ImageView) findViewById(R.id.progressDialogImage);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}

}
