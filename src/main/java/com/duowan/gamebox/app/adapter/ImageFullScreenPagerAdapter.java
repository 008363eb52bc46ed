/*
 * Pages a list of image URLs in a full-screen viewer, giving each page a gesture-enabled image
 * view that always loads its CDN image, with no check of the image setting. Loading goes through
 * Universal Image Loader with a FullScreenImageLoadingListener holding the item, and taps go to a
 * FullScreenClickListener. The static getActivity lets those helpers reach the private viewer
 * activity.
 */
package com.duowan.gamebox.app.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.ImageViewerActivity;
import com.duowan.gamebox.app.ui.gestureimageview.GestureImageView;
import com.duowan.gamebox.app.util.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

import unnamed.FullScreenClickListener;
import unnamed.FullScreenImageLoadingListener;

public class ImageFullScreenPagerAdapter extends PagerAdapter {

	private List<String> urls;
	private ImageViewerActivity activity;
	DisplayImageOptions displayOptions;

	public static ImageViewerActivity getActivity(ImageFullScreenPagerAdapter adapter) {
		return adapter.activity;
	}

	public ImageFullScreenPagerAdapter(ImageViewerActivity activity, List<String> urls) {
		this.activity = activity;
		this.urls = urls;
		// Same stub, delay, disk-only caching and RGB_565 setup as the banner pager; no target
		// size is given to loadImage.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_stub)
				.showImageForEmptyUri(R.drawable.banner_stub)
				.showImageOnFail(R.drawable.banner_stub)
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(500)
				.cacheInMemory(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
	}

	/**
	 * Initialized before the constructor body runs, like any field initializer.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object obj) {
		// Pages match by identity with the view returned from instantiateItem.
		return arg0 == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GestureImageView item = new GestureImageView(activity);
		// Each page fills the width and wraps its height.
		item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		String source = urls.get(position);
		String sourceUrl = UIUtils.getCDNImageUrl(source);
		item.setTag(sourceUrl);
		imageLoader.loadImage(sourceUrl, displayOptions, new FullScreenImageLoadingListener(this, item));
		item.setOnClickListener(new FullScreenClickListener(this));
		((ViewPager) container).addView(item, 0);
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}

}
