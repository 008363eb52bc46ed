/*
 * Pages a list of top-recommend banners, building one ImageView per page that shows the entity's
 * CDN image or a stub, depending on the image setting read at construction. Image loading is
 * handed to Universal Image Loader with a BannerImageLoadingListener for the item, and clicks go
 * to a BannerItemClickListener. The static getActivity gives those helper classes access to the
 * private activity.
 */
package com.duowan.gamebox.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.TopRecommendsEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.List;

import unnamed.BannerImageLoadingListener;
import unnamed.BannerItemClickListener;

public class ImageBannerPagerAdapter extends PagerAdapter {
	
	private List<TopRecommendsEntity> entities;
	private Activity activity;
	private boolean showImagesOn3G;
	/**
	 * width and height are still 0 when the constructor builds imageSize, so the requested target
	 * size is 0 by 0.
	 */
	int width = 0;
	int height = 0;

	public static Activity getActivity(ImageBannerPagerAdapter adapter) {
		return adapter.activity;
	}

	public ImageBannerPagerAdapter(Activity activity, List<TopRecommendsEntity> entities) {
		this.activity = activity;
		this.entities = entities;
		showImagesOn3G = PrefUtils.getShowImagesOn3GSetting(activity);
		imageSize = new ImageSize(width, height);
		// Loading, empty-URL and failed states all show banner_stub. Loads start after a 500 ms
		// delay, are cached on disk but not in memory, and decode as RGB_565.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.banner_stub)
				.showImageForEmptyUri(R.drawable.banner_stub).showImageOnFail(R.drawable.banner_stub).resetViewBeforeLoading(false)
				.delayBeforeLoading(500).cacheInMemory(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer()).build();
	}

	ImageSize imageSize;
	DisplayImageOptions displayOptions;
	/**
	 * Field initializers run before the constructor body, so the loader instance is set by the
	 * time the constructor or instantiateItem needs it.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object obj) {
		return arg0.equals(obj);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TopRecommendsEntity imageItem = entities.get(position);
		ImageView item = new ImageView(activity);
		String bannerImgUrl = UIUtils.getCDNImageUrl(imageItem.getImgUrl());
		// The URL tag is set before loading starts; the tag is then replaced with the entity once
		// the load has been requested.
		item.setTag(bannerImgUrl);
		if (showImagesOn3G) {
			imageLoader.loadImage(bannerImgUrl, imageSize, displayOptions, new BannerImageLoadingListener(this, item));
		} else {
			item.setImageResource(R.drawable.banner_stub);
		}
		item.setTag(imageItem);
		item.setOnClickListener(new BannerItemClickListener(this));
		((ViewPager) container).addView(item, 0);
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}

}
