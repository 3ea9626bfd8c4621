/*
 * Compound view made of a title, a content line and a status icon, inflated from a layout. The
 * title can come from an XML attribute. startScan swaps in a scanning image and spins it, and
 * showNormal or showWarning stops the spin and shows a result image.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedor.arecycle.R;

public class SmartEvaluateView extends LinearLayout {

	private TextView titleView;
	private TextView contentView;
	private ImageView iconView;
	private Context context;
	
	private Animation rotateAnimation;

	public SmartEvaluateView(Context context) {
		this(context, null);
	}

	public SmartEvaluateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SmartEvaluateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Views are inflated first because the XML title below is written into titleView.
		initViews(context);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartEvaluateView, defStyle, 0);
		String title = typedArray.getString(R.styleable.SmartEvaluateView_title);
		// A missing title attribute keeps whatever text the layout defines.
		if(title != null){
			titleView.setText(title);
		}
		// The TypedArray is recycled once the title is read, and no attribute is read after this.
		typedArray.recycle();
		// The context is stored for the show methods, which load drawables through it.
		this.context = context;
		rotateAnimation = AnimationUtils.loadAnimation(this.context, R.anim.rotate_refresh);
		// Duration is forced to one second per turn, whatever the animation resource sets.
		rotateAnimation.setDuration(1000);
	}
	
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_smart_evaluate, this);
		titleView = (TextView)findViewById(R.id.title);
		contentView = (TextView)findViewById(R.id.content);
		iconView = (ImageView)findViewById(R.id.icon);
	}
	
	/**
	 * The spin from startScan is cleared first so the result image does not keep rotating.
	 */
	public void showNormal() {
		iconView.clearAnimation();
		iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.radar_item_normal));
	}
	
	public void showWarning() {
		iconView.clearAnimation();
		iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.radar_item_warn));
	}
	
	/**
	 * The animation runs until showNormal or showWarning clears it.
	 */
	public void startScan() {
		iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.radio_button));
		iconView.startAnimation(rotateAnimation);
	}
	
	public void setCheckContent(CharSequence text) {
		contentView.setText(text);
	}
	
	public void setCheckTitle(CharSequence text) {
		titleView.setText(text);
	}
	
}
