/*
 * Background thread that decodes the main background in RGB_565. It resizes the image with
 * ImageViewUtils.getRealSizeBitmap to the screen width and the given rect's height, then stores it
 * along with the rock size. Finally it posts message 11, so MainActivityHandler sets the image as
 * the content background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.duowan.mobile.minersdk.R;
import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.util.ImageViewUtils;

/**
 * 加載背景
 */  
public class LoadBackgroundThread extends Thread{
	final MinerMainActivity activity;
    final DisplayMetrics metrics;
	final Rect rect;

    public LoadBackgroundThread(MinerMainActivity activity, DisplayMetrics metrics, Rect rect){
	this.activity = activity;
	this.metrics = metrics;
	this.rect = rect;
    }

    public void run() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel instead of the four of ARGB_8888, halving the bitmap's
        // memory.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.miner_main_bg, opts);
		Bitmap bit = ImageViewUtils.getRealSizeBitmap(bitmap, metrics.widthPixels, rect.bottom - rect.top);
		// The decoded source is recycled only when a different bitmap came back. If the same one
		// was returned, recycling it would free the bitmap about to be displayed.
		if(bit != bitmap){
		    bitmap.recycle();
		}
		MinerMainActivity.setBackgroundBitmap(activity, bit);
		// The rock size is taken from the screen width in pixels.
		MinerMainActivity.setRockSize(activity, metrics.widthPixels);
		MinerMainActivity.getHandler(activity).sendEmptyMessage(11);
    }
}
