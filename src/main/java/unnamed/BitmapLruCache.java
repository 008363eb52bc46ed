package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.duowan.gamebox.app.util.BitmapCache;

/**
 * BitmapCache's memory cache: sized in kilobytes, each bitmap counted by its byte size.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {

    final BitmapCache cache;

    public BitmapLruCache(BitmapCache cache, int maxSizeKb) {
        super(maxSizeKb);
        this.cache = cache;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return BitmapCache.getBitmapSize(bitmap) / 1024;
    }
}
