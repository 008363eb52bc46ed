/*
 * Processes bitmaps for display: rounding corners, cropping to a target aspect ratio and slicing a
 * sprite sheet into an AnimationDrawable. Each method builds new bitmaps from its input. Only
 * transAnimationDrawable may recycle the source.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class ImageViewUtils {
	
	/**
	 * 获取圆角后的Bitmap, fillBg为true时裁成正方形
	 */
	public static Bitmap drawRoundBitmap(Bitmap bitmap, int round, boolean fillBg){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The shorter side, used when fillBg asks for a square.
		int min = width > height ? height : width;
		
		Bitmap destBitmap = fillBg ? Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888) : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(destBitmap);
		Paint paint = new Paint();
		
		// A square crop always starts at the top-left corner, e.g. a 200x100 source keeps its left
		// 100x100.
		Rect rc = fillBg ?  new Rect(0, 0, min, min) : new Rect(0, 0, width, height);

		RectF rectF = new RectF(rc);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The opaque grey rounded rectangle serves only as the alpha mask. SRC_IN then draws the
		// bitmap's pixels only where that mask is, so the grey itself never shows.
		canvas.drawRoundRect(rectF, round, round, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rc, rc, paint);
		
		return destBitmap;
	}
	
	/**
	 * 按目标宽高比裁掉上下多余部分后的Bitmap
	 */
	public static Bitmap getRealSizeBitmap(Bitmap bitmap, int destWidth, int destHeight){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Both values are width over height. When they differ by under 0.03, the source object
		// itself is returned, not a copy.
		float wScaleRatio = width * 1.0f / height;
		float hScaleRatio = destWidth * 1.0f / destHeight;
		
		//宽高比接近时直接返回原图
		if(Math.abs(wScaleRatio - hScaleRatio) < 0.03f){
			return bitmap;
		}

		Bitmap resultBitmap = null;
		
		// 按目标宽度缩放后的高度
		int destHeight2Src = height * destWidth / width;
		if(destHeight2Src > destHeight){
			int cropHeight = (destHeight2Src - destHeight) * height / destHeight2Src;
			if(cropHeight > 1){
				resultBitmap = Bitmap.createBitmap(bitmap, 0, cropHeight/2, width, height - cropHeight);
			}
		}
		
		return resultBitmap;
	}
	
	
	public static AnimationDrawable transAnimationDrawable(Context context, Bitmap bitmap, int row, int col, int count, int fps, boolean fullReturn){
		if(bitmap == null){
			return null;
		}
		AnimationDrawable animationDrawable = new AnimationDrawable();
		
		int imageHeight = bitmap.getHeight();
		int imageWidth = bitmap.getWidth();
		
		// Frames are read row-major from a row x col grid, and only the first count are used. Each
		// lasts 1000/fps ms, e.g. fps 12 gives 83 ms. fps 0 throws ArithmeticException.
		int perFrameHeight = imageHeight / row;
		int perFrameWidth = imageWidth / col;
		int perFrameTime = 1000 / fps;
		
		for(int i = 0; i < row; i ++){
			for(int j = 0; j < col; j ++){
				int currentDialogIndex = i * col + j;
				if(currentDialogIndex < count){
					Bitmap currentBitmap = Bitmap.createBitmap(bitmap, j * perFrameWidth, i * perFrameHeight, perFrameWidth, perFrameHeight);
					BitmapDrawable currentDrawable =  new BitmapDrawable(context.getResources(), currentBitmap);
					animationDrawable.addFrame(currentDrawable, perFrameTime);
				}
			}
		}
		
		// After this the caller must not use bitmap. For a 1x1 sheet, createBitmap may return the
		// source itself; it is then kept as the only frame and not recycled.
		if(fullReturn && (animationDrawable.getNumberOfFrames() == 0 || ((BitmapDrawable) animationDrawable.getFrame(0)).getBitmap() != bitmap)){
		    bitmap.recycle();
		}
		
		return animationDrawable;
	}
}
