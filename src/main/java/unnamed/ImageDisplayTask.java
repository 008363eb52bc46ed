/*
 * Runs on the UI thread after a bitmap loads and puts it on each tracked ImageView whose record
 * has this URL and state 1, then sets that record's state to 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.duowan.mobile.minersdk.util.SdkImageLoader;

import java.util.Iterator;
import java.util.Map;

public class ImageDisplayTask implements Runnable
{
  final SdkImageLoader loader;
  private Bitmap bitmap;
  private String url;

  public ImageDisplayTask(SdkImageLoader imageLoader, Bitmap loadedBitmap, String imageUrl)
  {
    loader = imageLoader;
    bitmap = loadedBitmap;
    url = imageUrl;
  }

  public void run() {
    // A null bitmap, such as from a failed load, leaves every view unchanged.
    if (bitmap == null) {
      return;
    }
    Iterator iterator = SdkImageLoader.getViewTasks(loader).entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      ImageView imageView = (ImageView)entry.getKey();
      // Views for which shouldLoadImage returns true for this URL are skipped.
      if (!loader.shouldLoadImage(url, imageView)) {
        ImageLoadRecord imageLoadRecord = (ImageLoadRecord)entry.getValue();
        if (imageLoadRecord.url.equals(url)) {
          int i = imageLoadRecord.state;
          if (i == 1) {
            imageLoadRecord.state = 0;
            imageView.setImageBitmap(bitmap);
          }
        }
      }
    }
  }
}
