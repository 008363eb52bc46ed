/*
 * Feeds a list widget with search recommendation rows in two layouts, one with an icon and title
 * and one with only a title. getItemViewType picks the layout for a row, and getView inflates it
 * once per recycled view, keeping its child views in a holder stored as the view's tag. getView
 * then loads the icon with Picasso from the image URL or from the meta string, and tints the title
 * by the tag color name. The list passed to the constructor is kept by reference, and
 * setCategoryData refills that same list, so the owning widget needs notifyDataSetChanged
 * afterwards to redraw.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.SearchRecommendsEntity;
import com.duowan.gamebox.app.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.SearchRecommendsViewHolder;

public class SearchRecommendsAdapter extends BaseAdapter {
	private Context context;
    private List<SearchRecommendsEntity> entities;
	
	public SearchRecommendsAdapter(Context context, List<SearchRecommendsEntity> entities) {
		this.context = context;
		this.entities = entities;
	}
	
	/**
	 * Clears and refills the caller's own list instance; if the same list object is passed back
	 * in, clear empties it first and nothing is added.
	 */
	public void setCategoryData(List<SearchRecommendsEntity> entities) {
		this.entities.clear();
		this.entities.addAll(entities);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows instead of throwing.
		return isListEmpty(entities) ? 0 : entities.size();
	}

	@Override
	public Object getItem(int pos) {
		return entities.get(pos);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		
		SearchRecommendsViewHolder holder = null;
		
		// The widget only hands back a recycled view of the same view type, so the holder read
		// from its tag matches the layout inflated for that type.
		if (convertView == null){
			holder = new SearchRecommendsViewHolder(this);
			// Type 0 uses the grid layout with an icon; the type 1 layout sets no icon, so
			// holder.icon stays null and every image branch below is skipped.
			if(this.getItemViewType(position) == 0){
				convertView = inflater.inflate(R.layout.item_search_recommends_grid, null, false);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				holder.title = (TextView) convertView.findViewById(R.id.title);
			} else {
				convertView = inflater.inflate(R.layout.item_searct_recommends_list,null,false);
				holder.title = (TextView) convertView.findViewById(R.id.title);
			}
			
			convertView.setTag(holder);
		} else {
			holder = (SearchRecommendsViewHolder) convertView.getTag();
		}
		
		SearchRecommendsEntity entity = entities.get(position);
		
		// Icon source order: the image URL through the CDN helper, then a URL or marker in meta,
		// otherwise the icon is cleared.
		if(holder.icon != null && entity.getImgUrl() != null){
			String url = UIUtils.getCDNImageUrl(entity.getImgUrl());
			Picasso.with(context).load(url).into(holder.icon);
		} else if(holder.icon != null && entity.getMeta() != null && (entity.getMeta().startsWith("minner") || entity.getMeta().indexOf("http://") > -1)){
			String logoUrl = entity.getMeta();
			if(logoUrl.indexOf("http://") > -1){
				logoUrl = logoUrl.substring(logoUrl.indexOf("http"), logoUrl.length());
			} else if(logoUrl.startsWith("minner")){
				// A meta starting with "minner" and holding no URL loads a fixed logo image.
				logoUrl = "http://img3.gamebox.example/images/game/00/00/11/39/1139_w64_h64.jpeg";
			}
			Picasso.with(context).load(logoUrl).into(holder.icon);
		} else if(holder.icon != null){
			// Cancelling first keeps a pending load from an earlier row from filling this recycled
			// icon after it is cleared.
			Picasso.with(context).cancelRequest(holder.icon);
			holder.icon.setImageDrawable(null);
		}
		holder.title.setText(entity.getTagTitle());
		// A null or unmatched color leaves whatever color the reused view last had.
		if(entity.getTagColor() != null){
			if (entity.getTagColor().equals("green")) {
				holder.title.setTextColor(context.getResources().getColor(
						R.color.green));
			} else if (entity.getTagColor().equals("black")) {
				holder.title.setTextColor(context.getResources().getColor(
						R.color.black));
			} else if(entity.getTagColor().equals("orange")){
				holder.title.setTextColor(context.getResources().getColor(
						R.color.orange));
			}		
		}
		
		return convertView;
	} 

	private boolean isListEmpty(List<SearchRecommendsEntity> list) {
		if (list == null || list.size() == 0) {
			return true;
		}
		return false;
	}
	@Override
	public int getItemViewType(int position) {
		// Type 0 when the image URL is non-empty; otherwise 0 if recommendType starts with
		// "minner", else 1, e.g. an empty URL with type "tag" gives 1.
		return (entities.get(position).getImgUrl() == null || entities.get(position).getImgUrl().length() <= 0) ? 
				(entities.get(position).getRecommendType().startsWith("minner") ? 0 : 1) : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two layouts that getView inflates.
		return 2;
	}

}
