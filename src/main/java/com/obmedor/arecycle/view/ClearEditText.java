/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it holds text, and
 * empties its text when the right padding area is pressed. A ClearTextWatcher built with this view
 * is registered on text changes, and updateClearIcon is public so that the icon can be refreshed
 * from outside.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.obmedor.arecycle.R;

public class ClearEditText extends EditText {
	
	private Drawable clearIcon;

	public ClearEditText(Context context) {
		super(context);
		init(context,null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context,attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
		// If the IconClear attribute is absent, the default clear icon resource is used.
		int drawableId=ta.getResourceId(R.styleable.ClearEditText_IconClear, R.drawable.arecycle_clear_icon);
		clearIcon=getResources().getDrawable(drawableId);
		updateClearIcon();
		ta.recycle();
		this.addTextChangedListener(new ClearTextWatcher(this));
	}
	
	/**
	 * The left, top and bottom drawables are passed back unchanged and only the right slot is
	 * swapped, so icons set elsewhere survive.
	 */
	public void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        
        if (this.length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], clearIcon,
                    drawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
    }
	
	 @Override
	    public boolean onTouchEvent(MotionEvent e) {
	        clearOnIconTouch(e);
	        return super.onTouchEvent(e);
	    }

	    private void clearOnIconTouch(MotionEvent e) {
	        if (e.getAction() == MotionEvent.ACTION_DOWN) {
	            int x = (int) e.getX();
	            // The hit area is the whole right compound padding strip, meaning icon width plus
	            // padding, and it is tested only on ACTION_DOWN; super.onTouchEvent still gets the
	            // event afterwards.
	            if (x >= (getWidth() - getCompoundPaddingRight())
	                    && x < getWidth()) {
	                this.setText("");
	            }
	        }
	    }

	    public void setIconClear(int resId) {
	    	this.clearIcon=getResources().getDrawable(resId);
	    	updateClearIcon();
	    }

}
