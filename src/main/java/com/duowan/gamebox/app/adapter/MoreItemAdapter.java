/*
 * Feeds a menu-style list that mixes divider rows with normal item rows, each type inflated from
 * its own layout. getViewTypeCount and getItemViewType let the list recycle views only within the
 * same type. getView then fills normal rows with title, tips subtitle, new badge and arrow, and
 * gives dividers only a title.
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
import com.duowan.gamebox.app.model.MoreItemsEntity;

import java.util.List;

import unnamed.ListItemHolder;

public class MoreItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List<MoreItemsEntity> resList;

    public MoreItemAdapter(Context context, List<MoreItemsEntity> resList) {
        this.resList = resList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return isListEmpty(resList) ? 0 : resList.size();
    }

    @Override
    public Object getItem(int position) {
        return isListEmpty(resList) ? null : resList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns: 0 for dividers, 1 for
        // normal items.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for valid positions, and getCount is zero when the list is null, so the list
        // is non-null here.
        return resList.get(position).isDivider() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ListItemHolder holder;
        if(convertView == null) {
            holder = new ListItemHolder();
            View view = null;
            // Divider rows use the group layout and the rest use the item layout; recycling by
            // type keeps a row from receiving the wrong layout.
            if(getItemViewType(position) == 0){
                view = inflater.inflate(R.layout.list_item_group_layout, null);
            } else {
                view = inflater.inflate(R.layout.list_item_layout, null);
            }

            // Both layouts are expected to carry all four ids, because the divider branch also
            // changes the visibility of the subtitle, icon and arrow.
            holder.title = (TextView)view.findViewById(R.id.item_title);
            holder.subtitle = (TextView)view.findViewById(R.id.item_subtitle);
            holder.icon = (ImageView)view.findViewById(R.id.item_icon);
            holder.arrow = (ImageView)view.findViewById(R.id.arrow);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }

        if(!resList.get(position).isDivider()){

            holder.title.setText(resList.get(position).getText());
            // The subtitle shows the tips when they are non-empty and is cleared otherwise.
            if (resList.get(position).getSendTips() != null && resList.get(position).getSendTips().length() > 0)
            {
                holder.subtitle.setText(resList.get(position).getSendTips());
            }
            else
                holder.subtitle.setText("");
            // The new-app badge is shown only when the entry is flagged new.
            if (resList.get(position).isAppNew())
                holder.icon.setVisibility(View.VISIBLE);
            else
                holder.icon.setVisibility(View.GONE);
            // Visibility is set on every bind because a recycled row keeps whatever state its
            // previous binding left.
            holder.title.setVisibility(View.VISIBLE);
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.VISIBLE);

        } else {
            // Divider rows show only their title text; the other three views are hidden.
            holder.title.setText(resList.get(position).getText());

            holder.subtitle.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.arrow.setVisibility(View.GONE);
            holder.subtitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    private boolean isListEmpty(List<MoreItemsEntity> list) {
        // Null and empty lists are treated alike, so getCount and getItem never touch a null list.
        return null == list || list.size() == 0;
    }

}
