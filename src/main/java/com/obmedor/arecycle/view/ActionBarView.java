/*
 * Builds a title bar by inflating a layout into itself that holds a back icon, a title, a right
 * icon and a commit text. The title and back drawable come from XML attributes and are applied
 * once inflation is done. Afterwards setMode switches icon visibility for a navigation style, and
 * the listener setters attach click handlers to the back icon and the commit text.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedor.arecycle.R;

public class ActionBarView extends LinearLayout {

	private TextView titleView;
	private ImageView backIcon;
	private Drawable backDrawable;
	private ImageView rightIcon;
	private String title;
	private TextView commitText;

	/**
	 * Only the attribute constructors inflate the layout, so with this constructor the child view
	 * fields stay unset.
	 */
	public ActionBarView(Context context) {
		super(context);
	}

	public ActionBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ActionBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// The attributes are read before initViews because initViews applies the title and back
		// drawable that it reads here.
		TypedArray arr = context.obtainStyledAttributes(attrs,
				R.styleable.ActionBarView, defStyle, 0);
		title = arr.getString(R.styleable.ActionBarView_Title);
		backDrawable = arr.getDrawable(R.styleable.ActionBarView_BackIcon);

		arr.recycle();
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(R.layout.arecycle_action_bar, this);
		backIcon = (ImageView) rootView.findViewById(R.id.back);
		titleView = (TextView) rootView.findViewById(R.id.title);
		rightIcon = (ImageView) rootView.findViewById(R.id.right);
		commitText=(TextView)rootView.findViewById(R.id.commit);
		if (title != null) {
			titleView.setText(title);
		}
		if (backDrawable != null) {
			backIcon.setImageDrawable(backDrawable);
			backIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
			// there is no back drawable.
			backIcon.setVisibility(View.INVISIBLE);
		}
	}

	public void setBackListener(OnClickListener onClickListener) {
		backIcon.setOnClickListener(onClickListener);
	}
	
	public void setCommitListener(OnClickListener onClickListener) {
		commitText.setOnClickListener(onClickListener);
	}
	
	/**
	 * No branch hides the commit text, so once BACK_COMMIT shows it, it stays visible after any
	 * later mode change; a mode outside the four handled ones changes nothing.
	 */
	public void setMode(NavigationMode mode){
		if(NavigationMode.MAIN==mode){
			backIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.arecycle_logo));
			backIcon.setVisibility(View.GONE);
			rightIcon.setVisibility(View.GONE);
		}else if(NavigationMode.BACK==mode){
			backIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.arecycle_back_selector));
			backIcon.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.GONE);
		}else if(NavigationMode.NONE==mode){
			backIcon.setVisibility(View.GONE);
			rightIcon.setVisibility(View.GONE);
		}else if(NavigationMode.BACK_COMMIT==mode){
			backIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.arecycle_back_selector));
			backIcon.setVisibility(View.VISIBLE);
			rightIcon.setVisibility(View.GONE);
			commitText.setVisibility(View.VISIBLE);
		}
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
	
}
