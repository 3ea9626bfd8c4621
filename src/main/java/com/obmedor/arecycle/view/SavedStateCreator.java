/*
 * Creator for PasswordEditText.SavedState. createFromParcel rebuilds one state from a Parcel, and
 * newArray allocates a typed array, both through the typed helper methods.
 */
package com.obmedor.arecycle.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	public PasswordEditText.SavedState createState(Parcel parcel) {
		return new PasswordEditText.SavedState(parcel);
	}

	public PasswordEditText.SavedState[] createStateArray(int size) {
		return new PasswordEditText.SavedState[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return createState(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return createStateArray(size);
	}
}
