/*
 * Shows one page of up to four related games in a grid on the game detail screen. newInstance
 * stores the full game list, a page index and a type in the fragment's arguments, and onCreateView
 * reads them back. The nested adapter reads the fragment's list and shows the slice that starts at
 * page times four. Each cell shows an icon, a title and a download count and gets a click listener
 * bound to its game.
 */
package com.duowan.gamebox.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

import java.io.Serializable;
import java.util.List;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.duowan.gamebox.app.util.PrefUtils;
import com.squareup.picasso.Picasso;
import unnamed.GridViewHolder;
import unnamed.RelatedGameClickListener;

public class RelateAppFragment extends Fragment {
    
    int pop = 0;
    public Activity activity;
    GridView gridView;
    List<HomeRecommendsEntity> entities;

    RelateAppFragment.GridviewAdapter adapter;

    /**
     * The list is stored by casting it to Serializable, so the caller must pass a list
     * implementation that is serializable or the cast throws.
     */
    public static Fragment newInstance(List<HomeRecommendsEntity> entities, int page, int type) {
        Fragment fragment = new RelateAppFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entities", (Serializable) entities);
        bundle.putInt("pop", page);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The page index is stored under the key "pop"; type falls back to -1 when the argument is
        // absent.
        pop = getArguments().getInt("pop");
        type = getArguments().getInt("type", -1);

        entities = (List<HomeRecommendsEntity>) getArguments().getSerializable("entities");

        View contentView = inflater.inflate(R.layout.fragment_relate_app, container, false);
        return contentView;
    }

    public int type = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a GameDetailActivity; any other host throws
        // ClassCastException here.
        activity = (GameDetailActivity) getActivity();
      
        gridView = (GridView) getView().findViewById(R.id.gridview);
        adapter = new RelateAppFragment.GridviewAdapter(this, pop);
        gridView.setAdapter(adapter);
    }

    /**
     * Reads the fragment's entities and activity directly, so it must only be used after
     * onCreateView and onActivityCreated have set them.
     */
    public static class GridviewAdapter extends BaseAdapter{
        public final RelateAppFragment fragment;
        int page;

        public GridviewAdapter(RelateAppFragment fragment, int page){
            this.fragment = fragment;
            this.page = page;
        }

        @Override
        public int getCount(){
            // Example with 10 games: page 0 gives 10-0=10, not under 4, so 4; page 2 gives 10-8=2;
            // with only 3 games every page gives 3.
            int count = 4;
            if (fragment.entities.size() < 4) {
                count = fragment.entities.size();
            } else if (fragment.entities.size() - page * 4 < 4) {
                count = fragment.entities.size() - page * 4;
            }
            return count;
        }
        @Override
        public HomeRecommendsEntity getItem(int position){
            HomeRecommendsEntity entity = null;
            try{
                // The absolute index is page*4+position; an out-of-range index is caught and
                // yields null, and getView then leaves the cell unbound.
                entity = fragment.entities.get(page*4 + position);
            }catch(Exception e){
                e.printStackTrace();
                entity = null;
            }
            return entity;
        }
        @Override
        public long getItemId(int position){
            // The id is the absolute index in the full list, not the position within this page.
            return page*4 + position ;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            GridViewHolder holder;
            // A recycled cell keeps its holder in the view tag, so the child views are looked up
            // only when a cell is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.activity_recommend_item, null);
                holder = new GridViewHolder(this);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
                holder.container = convertView.findViewById(R.id.container);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            HomeRecommendsEntity entity = getItem(position);
            if (entity != null) {
                // Even grid positions show the container view and odd positions hide it, so the
                // column decides its visibility.
                if (position %2 == 0) {
                    holder.container.setVisibility(View.VISIBLE);
                }else{
                    holder.container.setVisibility(View.GONE);
                }
                // Remote icons load only when the show-images setting is on; otherwise the default
                // icon is set, which also replaces any image left on a recycled cell.
                if (PrefUtils.getShowImagesOn3GSetting(fragment.activity)) {
                    Picasso.with(fragment.activity).load(entity.getImgUrl()).placeholder(R.drawable.default_app_icon).resize(50, 50).into(holder.icon);
                }else{
                    holder.icon.setImageResource(R.drawable.default_app_icon);
                }
                holder.title.setText(entity.getRecommendTitle());
                holder.subtitle.setText(entity.getDownloadCount() + "人下载");
                // A new listener is attached on every bind so that a recycled cell always opens
                // the game it currently shows.
                convertView.setOnClickListener(new RelatedGameClickListener(this, entity));
            }
            return convertView;
        }
    }
}
