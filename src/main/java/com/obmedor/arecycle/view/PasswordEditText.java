/*
 * A password field with an eye icon in its right compound-drawable slot that switches between
 * masked and plain text. Touches go to onTouch, which hit-tests the icon area and toggles
 * visibility through setShown. setShown swaps the transformation method, keeps the text selection
 * and picks the matching icon. The shown state is saved and restored through SavedState so that it
 * survives recreation.
 */
package com.obmedor.arecycle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obmedor.arecycle.R;

public class PasswordEditText extends EditText implements View.OnTouchListener {
	private Drawable currentDrawable;

	private boolean toggleOnTouch;
	private Drawable eyeClosedDrawable;
	private Drawable eyeOpenDrawable;
	/**
	 * This starts as true so that the setShown(false) call in init is not skipped by the early
	 * return and actually applies the mask and icon.
	 */
	private boolean passwordShown = true;

	public PasswordEditText(final Context aContext) {
		super(aContext);
		init(aContext, null);
	}

	public PasswordEditText(final Context aContext, final AttributeSet aAttrs) {
		super(aContext, aAttrs);
		init(aContext, aAttrs);
	}

	public PasswordEditText(final Context aContext, final AttributeSet aAttrs,
			final int aDefStyle) {
		super(aContext, aAttrs, aDefStyle);
		init(aContext, aAttrs);
	}

	@Override
	public boolean onTouch(final View aView, final MotionEvent aMotionEvent) {
		final Drawable[] drawables = getCompoundDrawables();
		if (drawables[2] != null) {
			final int x = (int) aMotionEvent.getX();
			final int y = (int) aMotionEvent.getY();
			final Rect bounds = new Rect();
			// The icon rectangle is anchored to the right and bottom padding edges at the icon's
			// intrinsic size: width 300, right padding 10 and a 48-px icon give x from 242 to 290.
			final int rightPadding = getWidth() - getPaddingRight();
			bounds.left = rightPadding - currentDrawable.getIntrinsicWidth();
			bounds.right = rightPadding;
			final int bottomPadding = getHeight() - getPaddingBottom();
			bounds.top = bottomPadding - currentDrawable.getIntrinsicHeight();
			bounds.bottom = bottomPadding;
			final boolean touchedDrawable = bounds.contains(x, y);

			boolean consumeEvent = false;
			if (touchedDrawable) {
				consumeEvent = true;
				// In touch mode a toggle runs on DOWN and again on UP, so the password shows only
				// while the icon is held; otherwise only UP toggles it.
				if (toggleOnTouch) {
					if ((aMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
							|| (aMotionEvent.getAction() == MotionEvent.ACTION_UP)) {
						togglePasswordVisibility();
					}
				} else {
					if (aMotionEvent.getAction() == MotionEvent.ACTION_UP) {
						togglePasswordVisibility();
					}
				}
			} else {
				// Moving off the icon in touch mode masks the password again, because no UP on the
				// icon will come to undo the DOWN toggle.
				if ((toggleOnTouch)
						&& (aMotionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
					// if the user's finger moves outside the bounds of this
					// control, hide the password
					consumeEvent = false;
					setShown(false);
				}
			}
			return consumeEvent;
		} else {
			// if the button is hidden, don't consume any events
			return false;
		}
	}

	/**
	 * Show/hide the password.
	 */
	private void togglePasswordVisibility() {
		final boolean shown = !this.passwordShown;
		setShown(shown);
	}

	private void init(final Context context, final AttributeSet attrs) {
		setOnTouchListener(this);
		// Missing attributes fall back to the passwordEditTextStyle theme attribute and then to
		// the PasswordEditText style.
		final TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.PasswordEditText,
				R.attr.passwordEditTextStyle,
				R.style.PasswordEditText);

		if (array != null) {
			this.eyeOpenDrawable = array.getDrawable(
					R.styleable.PasswordEditText_eye_open);
			this.eyeClosedDrawable = array
					.getDrawable(R.styleable.PasswordEditText_eye_closed);
			this.toggleOnTouch = array.getBoolean(
					R.styleable.PasswordEditText_toggle_on_touch, true);
			array.recycle();
		}

		// initially hide the password
		setShown(false);
	}

	private void setShown(boolean aShown) {
		if (passwordShown == aShown) {
			// not changing anything
			return;
		}

		// selection is lost when changing transformation method, so grab it
		// here so we can restore it later
		int start = getSelectionStart();
		int end = getSelectionEnd();

		// A null transformation method displays the raw characters.
		setTransformationMethod(aShown ? null
				: PasswordTransformationMethod.getInstance());

		setShownDrawable(aShown);
		setSelection(start, end);
		this.passwordShown = aShown;
	}

	private void setShownDrawable(boolean aShown) {
		// care must be taken if the user had previously set one of the drawables
		// to ensure that we don't blow that away when we change visibility
		Drawable[] boundDrawables = getCompoundDrawables();
		
		// decide which one we want to show
		this.currentDrawable = aShown ? this.eyeClosedDrawable
				: this.eyeOpenDrawable;
		setCompoundDrawablesWithIntrinsicBounds(boundDrawables[0],
				boundDrawables[1], this.currentDrawable, boundDrawables[3]);
	}

	@Override
	public void onRestoreInstanceState(Parcelable aState) {
		// The cast assumes the state was produced by onSaveInstanceState in this class.
		SavedState ss = (SavedState) aState;

		super.onRestoreInstanceState(ss.getSuperState());
		setShown(ss.shown);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState, this.passwordShown);
		return ss;
	}

	public static class SavedState extends View.BaseSavedState {
		public boolean shown;

		public SavedState(Parcel aParcel) {
			super(aParcel);
			// The byte is read right after the superclass fields, in the same order writeToParcel
			// writes them, and 1 stands for shown.
			this.shown = aParcel.readByte() == 1;
		}

		public SavedState(Parcelable aSuperState, boolean aShown) {
			super(aSuperState);
			this.shown = aShown;
		}

		@Override
		public void writeToParcel(Parcel aDest, int aFlags) {
			super.writeToParcel(aDest, aFlags);
			aDest.writeByte(this.shown ? (byte) 1 : (byte) 0);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

	}
}
