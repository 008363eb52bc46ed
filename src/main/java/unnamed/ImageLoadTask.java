/*
 * Loads the bitmap for one URL and view off the UI thread, stores it in the memory cache, and
 * posts an ImageDisplayTask to the view's activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.duowan.mobile.minersdk.util.SdkImageLoader;

public class ImageLoadTask implements Runnable
{
  final SdkImageLoader loader;
  private int size;

  private String url;
  private ImageView view;

  public ImageLoadTask(SdkImageLoader imageLoader, String imageUrl, ImageView imageView, int borderRadius)
  {
    size = 0;
    loader = imageLoader;
    url = imageUrl;
    view = imageView;
    size = borderRadius;
  }

  public void run() {
    if (loader.shouldLoadImage(url, view)) {
      return;
    }
    Bitmap bitmap = SdkImageLoader.loadBitmapFor(loader, url, size);
    SdkImageLoader.getMemoryCache(loader).put(url, bitmap);
    // shouldLoadImage is checked before and after the slow load; a true result at either point
    // skips display.
    if (!loader.shouldLoadImage(url, view))
    {
      // The view's context is cast to Activity to reach runOnUiThread, so it must be one.
      ImageDisplayTask displaytask = new ImageDisplayTask(loader, bitmap, url);
      ((Activity)view.getContext()).runOnUiThread(displaytask);
    }
  }
}
