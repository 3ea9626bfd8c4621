/*
 * Collects title, message, button texts and listeners through chained setters, then create()
 * builds a themed CustomDialog from them. The button listener classes read firstButtonListener,
 * secondButtonListener and dialog from this builder when a click happens. Texts and flags are read
 * only inside create(), but listeners are read at click time.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obmedor.arecycle.R;

public class DialogBuilder {

	private Context context;
	private boolean cancelable;
	private boolean canceledOnTouchOutside;
	private String title;
	private String message;
	private String firstButtonText;
	private String secondButtonText;
	/**
	 * Package-visible so the button listener classes can read them when a click happens.
	 */
	DialogInterface.OnClickListener firstButtonListener;
	DialogInterface.OnClickListener secondButtonListener;
	/**
	 * Null until create() runs. Each create() replaces it, and the listeners pass the latest one.
	 */
	CustomDialog dialog;

	public DialogBuilder(Context context) {
		this.context = context;// 获取上下文对象
		// By default, the back key and touches outside the dialog both cancel it, and no setter
		// here changes that.
		cancelable = true;
		canceledOnTouchOutside = true;
	}

	/**
	 * 创建对话框
	 */
	public CustomDialog create() {
		// 创建对话框
		dialog = new CustomDialog(context, R.style.dialog_style);
		// 不显示标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 加载布局
		dialog.setContentView(R.layout.widget_dialog_layout);
		// 正文
		TextView dialogTitle = (TextView) dialog
				.findViewById(R.id.dialog_title);
		// A null or empty title hides the title view instead of leaving a blank row.
		if(!TextUtils.isEmpty(title)){
			dialogTitle.setText(title);
		}else{
			dialogTitle.setVisibility(View.GONE);
		}
		((TextView) dialog.findViewById(R.id.dialog_description))
				.setText(message);
		// 按钮
		Button button_one = (Button) dialog.findViewById(R.id.button_one);
		Button button_two = (Button) dialog.findViewById(R.id.button_two);
		// A null or empty second text hides button two. Button one is then the only button and
		// stays wired to the first listener.
		if (TextUtils.isEmpty(secondButtonText)) {
			button_two.setVisibility(View.GONE);
			button_one.setText(firstButtonText);
			button_one.setOnClickListener(new ButtonOneListener(this));
		} else {
			button_two.setVisibility(View.VISIBLE);
			button_one.setText(firstButtonText);
			button_one.setOnClickListener(new ButtonOneAltListener(this));
			button_two.setText(secondButtonText);
			button_two.setOnClickListener(new ButtonTwoListener(this));
		}
		// These flags take their constructor defaults, because no setter in this class changes
		// them.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		return dialog;

	}

	public DialogBuilder setTitle(String title){
		this.title = title;
		return this;
	}
	
	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setFirstButton(String text, DialogInterface.OnClickListener listener) {
		this.firstButtonText = text;
		this.firstButtonListener = listener;
		return this;
	}

	public DialogBuilder setSecondButton(String text,DialogInterface.OnClickListener listener) {
		this.secondButtonText = text;
		this.secondButtonListener = listener;
		return this;
	}
	

}
