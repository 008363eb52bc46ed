/*
 * Feeds the classify list, one row per CategoryEntity. A new row inflates its layout and stores
 * the icon, title, tag container and six tag text views in a GameClassifyViewHolder. The holder's
 * bind then fills those views for the row's category on every call. The holder is built with a
 * reference to this adapter, through which it can reach the context via getContext and the
 * fragment via the public field.
 */
package com.duowan.gamebox.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameCategoryFragment;
import com.duowan.gamebox.app.model.CategoryEntity;

import java.util.List;

import unnamed.GameClassifyViewHolder;

/**
 * Rows of the classify list: a category's icon and title with up to six of its tags. The holder
 * binds each row; taps go back to the fragment.
 */
public class GameClassfyAdapter extends BaseAdapter {

    private final Context context;
    private final List<CategoryEntity> categories;
    /**
     * Public, unlike the other fields, so any code holding the adapter, such as the holder, can
     * reach the fragment directly.
     */
    public final GameCategoryFragment fragment;

    public GameClassfyAdapter(Context context, List<CategoryEntity> categories, GameCategoryFragment fragment) {
        this.context = context;
        this.categories = categories;
        this.fragment = fragment;
    }

    /**
     * A static accessor for the private context that takes the adapter as its argument, letting
     * code outside the class read it from an adapter instance.
     */
    public static Context getContext(GameClassfyAdapter adapter) {
        return adapter.context;
    }

    /** Clears and refills the constructor's list in place; the caller notifies the adapter. */
    public void setClassfyData(List<CategoryEntity> data) {
        // Mutates the constructor's list in place, so that list must be modifiable and the caller
        // sees the new contents too.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameClassifyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_game_classfy, parent, false);
            holder = new GameClassifyViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.classfy_icon);
            holder.title = (TextView) convertView.findViewById(R.id.classfy_title);
            // Besides the six tag views, the holder keeps their container, which bind can show or
            // hide as a whole.
            holder.tagsLayout = (LinearLayout) convertView.findViewById(R.id.classfy_layout);
            holder.tag1View = (TextView) convertView.findViewById(R.id.classfy_tag1);
            holder.tag2View = (TextView) convertView.findViewById(R.id.classfy_tag2);
            holder.tag3View = (TextView) convertView.findViewById(R.id.classfy_tag3);
            holder.tag4View = (TextView) convertView.findViewById(R.id.classfy_tag4);
            holder.tag5View = (TextView) convertView.findViewById(R.id.classfy_tag5);
            holder.tag6View = (TextView) convertView.findViewById(R.id.classfy_tag6);
            convertView.setTag(holder);
        } else {
            holder = (GameClassifyViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike, so any view bind leaves untouched keeps
        // what the previous category put there.
        holder.bind(categories.get(position));
        return convertView;
    }
}
