/*
 * Pages a list of drawable resource ids, creating one ImageView per page and removing it on
 * destroy. The list must not be null, because getCount reads its size directly.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Implement the image pager
 * 
 */
public class ImagePagerAdapter extends PagerAdapter {
	
	private Context context;
	private List<Integer> imageResIds;
	
	public ImagePagerAdapter(Context context, List<Integer> imageResIds) {
		this.context = context;
		this.imageResIds = imageResIds;
	}

	@Override
	public int getCount() {
		return imageResIds.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object obj) {
		// A page's view matches only the exact object instantiateItem returned.
		return arg0 == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView item = new ImageView(context);
		item.setImageResource(imageResIds.get(position));
		((ViewPager)container).addView(item, 0);
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

		((ViewPager)container).removeView((ImageView)object);
	}

}
