/*
 * Universal Image Loader callback that puts a loaded banner bitmap into its ImageView, stretched
 * with FIT_XY to fill the view's bounds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.duowan.gamebox.app.adapter.ImageBannerPagerAdapter;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class BannerImageLoadingListener extends SimpleImageLoadingListener{
    final ImageBannerPagerAdapter adapter;
    final ImageView imageView;
    public BannerImageLoadingListener(ImageBannerPagerAdapter adapter, ImageView imageView) {
        super();
        this.adapter=adapter;
        this.imageView=imageView;
    }
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap arg) {
        // The ImageView given to the constructor is the one updated, not the view passed to the
        // callback.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(arg);
    }

}
