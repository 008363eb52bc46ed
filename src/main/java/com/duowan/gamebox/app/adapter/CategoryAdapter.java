/*
 * Feeds a grid of categories in which each cell shows a category title and its icon. The icon is
 * loaded through Picasso from the CDN form of the entity's image URL, with a default icon as the
 * placeholder. The data lives in the list passed to the constructor, which setCategoryData clears
 * and refills in place. Cells keep their looked-up views in a CategoryViewHolder stored as the
 * view's tag.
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
import com.duowan.gamebox.app.model.CategoryEntity;
import com.duowan.gamebox.app.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.CategoryViewHolder;

/**
 * Grid adapter for the category cells: icon and title of each category.
 */
public class CategoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference and mutated by setCategoryData, so it must be a modifiable list and the
     * caller's list changes with it.
     */
    private final List<CategoryEntity> categories;

    public CategoryAdapter(Context context, List<CategoryEntity> categories) {
        this.context = context;
        this.categories = categories;
    }

    /** Clears and refills the constructor's list in place; the caller notifies the adapter. */
    public void setCategoryData(List<CategoryEntity> data) {
        // Clear then addAll replaces the contents without replacing the list object, so nothing
        // holding this list loses track of it.
        categories.clear();
        categories.addAll(data);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryEntity getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot, not a category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        // Views are looked up only when a cell is first inflated; recycled cells carry their
        // holder as the tag, so scrolling avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_grid, parent, false);
            holder = new CategoryViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.category_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.category_icon);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        CategoryEntity entity = categories.get(position);
        holder.title.setText(entity.getCategoryTitle());
        // Each bind starts a new load into the holder's icon, and the placeholder stands in until
        // it arrives, so a recycled cell does not keep the old category's image.
        Picasso.with(context).load(UIUtils.getCDNImageUrl(entity.getImgUrl())).placeholder(R.drawable.default_app_icon)
                .into(holder.icon);
        return convertView;
    }
}
