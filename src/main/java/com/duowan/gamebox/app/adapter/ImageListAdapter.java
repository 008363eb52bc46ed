/*
 * Shows a list of drawable resource ids as image rows, inflating the row layout once per recycled
 * view and caching its ImageView in an ImageHolder. The id list starts as null and is supplied
 * through setImageList or the public field; null and empty lists both yield zero rows.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.duowan.gamebox.app.R;

import java.util.List;

import unnamed.ImageHolder;

public class ImageListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	public List<Integer> imageResIdList;

	public ImageListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return isListEmpty(imageResIdList) ? 0 : imageResIdList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null when there is no list, matching getCount's zero so no valid position exists
		// then.
		return isListEmpty(imageResIdList) ? null : imageResIdList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, since resource ids may repeat.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.image_list_item_layout, null);
			holder = new ImageHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.image_item);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		// Safe to index here because getCount reports zero rows whenever the list is null or
		// empty.
		holder.image.setImageResource(imageResIdList.get(position));
		return convertView;
	}
	
    public List<Integer> getImageList() {
    	return imageResIdList;
    }
    
	/**
	 * Replaces the list reference only; a refresh has to be triggered separately.
	 */
	public void setImageList(List<Integer> imageList) {
		this.imageResIdList = imageList;
	}

	private boolean isListEmpty(List<Integer> list) {
		return null == list || list.size() == 0;
	}
}
