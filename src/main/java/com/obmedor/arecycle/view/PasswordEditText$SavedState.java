package com.obmedor.arecycle.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state that adds the password-shown flag to the superclass state.
 */
public class PasswordEditText$SavedState extends View.BaseSavedState {
	public boolean shown;

	public PasswordEditText$SavedState(Parcel aParcel) {
		super(aParcel);
		// Read after the superclass data, in the order writeToParcel wrote it; 1 means shown.
		this.shown = aParcel.readByte() == 1;
	}

	public PasswordEditText$SavedState(Parcelable aSuperState, boolean aShown) {
		super(aSuperState);
		this.shown = aShown;
	}

	@Override
	public void writeToParcel(Parcel aDest, int aFlags) {
		super.writeToParcel(aDest, aFlags);
		aDest.writeByte(this.shown ? (byte) 1 : (byte) 0);
	}

	public static final Parcelable.Creator<PasswordEditText$SavedState> CREATOR = new SavedStateCreator();

}
