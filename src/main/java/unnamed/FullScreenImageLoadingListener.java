/*
 * Universal Image Loader callback that places a loaded bitmap into a GestureImageView for the
 * full-screen pager, stretched with FIT_XY.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.duowan.gamebox.app.adapter.ImageFullScreenPagerAdapter;
import com.duowan.gamebox.app.ui.gestureimageview.GestureImageView;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class FullScreenImageLoadingListener extends SimpleImageLoadingListener{
    final ImageFullScreenPagerAdapter adapter;
    final GestureImageView imageView;
    public FullScreenImageLoadingListener(ImageFullScreenPagerAdapter adapter, GestureImageView imageView) {
        super();
        this.adapter=adapter;
        this.imageView=imageView;
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap arg) {
        // The GestureImageView captured at construction is updated rather than the callback's view
        // argument; the adapter field is kept but not read here.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(arg);
    }
}
