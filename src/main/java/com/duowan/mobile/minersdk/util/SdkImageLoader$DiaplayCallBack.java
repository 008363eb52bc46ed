package com.duowan.mobile.minersdk.util;

import android.graphics.Bitmap;

public interface SdkImageLoader$DiaplayCallBack {
	public void callBack(String entity, Bitmap bitmap);
}
