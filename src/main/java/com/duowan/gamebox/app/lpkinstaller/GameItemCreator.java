/*
 * Rebuilds GameItem objects for GameItem.CREATOR by passing the Parcel to GameItem's Parcel
 * constructor, and makes typed arrays of the requested size.
 */
package com.duowan.gamebox.app.lpkinstaller;

import android.os.Parcel;
import android.os.Parcelable;

final class GameItemCreator implements Parcelable.Creator<GameItem> {
	@Override
	public GameItem createFromParcel(Parcel in) {
		return new GameItem(in);
	}

	@Override
	public GameItem[] newArray(int size) {
		return new GameItem[size];
	}
}
