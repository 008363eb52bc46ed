/*
 * Binds a list of tags to a grid, one text label per cell colored by the tag's color name. getView
 * inflates a single layout, keeps the label in a holder on the view's tag and reuses it for
 * recycled views. setTagData refills the list given to the constructor in place, so that caller's
 * list changes too.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.TagsEntity;

import java.util.List;

import unnamed.TagViewHolder;

public class TagsAdapter extends BaseAdapter {
	private Context context;
    private List<TagsEntity> tags;
	
	public TagsAdapter(Context context, List<TagsEntity> tags) {
		this.context = context;
		this.tags = tags;
	}
	
	public void setTagData(List<TagsEntity> tags) {
		this.tags.clear();
		this.tags.addAll(tags);
	}

	@Override
	public int getCount() {
		// The list must be non-null here, since size is called without a check.
		return tags.size();
	}

	@Override
	public Object getItem(int pos) {
		return tags.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		
		TagViewHolder holder = null;
		
		if (convertView == null){
			holder = new TagViewHolder(this);
			convertView = inflater.inflate(R.layout.item_tag_pop_grid, null, false);
			holder.label = (TextView) convertView.findViewById(R.id.label);
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		
		TagsEntity entity = tags.get(position);
		holder.label.setText(entity.getTagTitle());
		// A null or unmatched color keeps the color the recycled view had before.
		if(entity.getTagColor() != null){
			if (entity.getTagColor().equals("green")) {
				holder.label.setTextColor(context.getResources().getColor(
						R.color.green));
			} else if (entity.getTagColor().equals("black")) {
				holder.label.setTextColor(context.getResources().getColor(
						R.color.black));
			} else if(entity.getTagColor().equals("orange")){
				// Tags named "orange" get the white color resource here.
				holder.label.setTextColor(context.getResources().getColor(
						R.color.white));
			}		
		}
		
		return convertView;
	} 
	
	@Override
	public int getItemViewType(int position) {
		// With the default single view type, every recycled view carries a TagViewHolder.
		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}


}
