package com.obmedor.arecycle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obmedor.arecycle.R;

/**
 * Shows a status icon under three rotating ring images, which are inflated from a layout and
 * animated with loaded rotate animations. Construction starts the rotation at once. setStatus maps
 * an integer code to a status drawable and either stops the rings, hiding them, or restarts them.
 */
public class SmartEvaluateRotateIcon extends FrameLayout {

	private ImageView rotateIcon1;
	private ImageView rotateIcon2;
	private ImageView rotateIcon3;
	private ImageView statusIcon;
	private Context context;
	private ImageView[] rotateIcons;
	private Animation[] animations;

	/**
	 * This constructor inflates nothing and leaves the arrays null, so setStatus needs one of the
	 * attribute constructors.
	 */
	public SmartEvaluateRotateIcon(Context context) {
		super(context);

	}

	public SmartEvaluateRotateIcon(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SmartEvaluateRotateIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The context is kept because setStatus later uses it to load drawables.
		this.context=context;
		initViews(context);
		initAnimations();
	}

	private void initAnimations() {
		Animation rotate1=AnimationUtils.loadAnimation(context, R.anim.rotate_to_right);
		Animation rotate2=AnimationUtils.loadAnimation(context, R.anim.rotate_to_left);
		// Rings 1 and 3 turn right and ring 2 turns left, over 1000, 1500 and 2300 ms, so their
		// speeds differ.
		Animation rotate3=AnimationUtils.loadAnimation(context, R.anim.rotate_to_right);
		
		rotate1.setDuration(1000);
		rotate2.setDuration(1500);
		rotate3.setDuration(2300);
		
		animations=new Animation[]{rotate1,rotate2,rotate3};
		// initViews must already have run, because this uses rotateIcons.
		startRotateAnimation();
	}
	
	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView=inflater.inflate(R.layout.arecycle_eveluate_rotate_icon, this);
		rotateIcon1=(ImageView)rootView.findViewById(R.id.rotate_1);
		rotateIcon2=(ImageView)rootView.findViewById(R.id.rotate_2);
		rotateIcon3=(ImageView)rootView.findViewById(R.id.rotate_3);
		statusIcon=(ImageView)rootView.findViewById(R.id.status);
		
		
		rotateIcons=new ImageView[]{rotateIcon1,rotateIcon2,rotateIcon3};
	}

	private void startRotateAnimation(){
		for(int i=0;i<rotateIcons.length;i++){
			rotateIcons[i].setVisibility(View.VISIBLE);
			// Icon i is paired with animation i, so the two arrays must have the same length,
			// three here.
			rotateIcons[i].setAnimation(animations[i]);
		}
	}
	
	private void stopRotateAnimation(){
		for(ImageView icon:rotateIcons){
			icon.clearAnimation();
			icon.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Codes -1, 0, 1 and 3 stop the rings, and 1 and 3 share the ok icon; code 2 shows the pay
	 * icon and restarts the rings; any other value leaves the view unchanged.
	 */
	public void setStatus(int status){
		if(-1==status){
			statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.check_unknown));
			stopRotateAnimation();
		}else if(0==status){
			statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.check_fail));
			stopRotateAnimation();
		}else if(1==status){
			statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arecycle_eveluate_status_ok));
			stopRotateAnimation();
		}else if(2==status){
			statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arecycle_eveluate_pay));
			startRotateAnimation();
		}else if(3==status){
			statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arecycle_eveluate_status_ok));
			stopRotateAnimation();
		}
	}
	
}
