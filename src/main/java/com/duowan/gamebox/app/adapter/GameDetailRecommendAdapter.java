package com.duowan.gamebox.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.duowan.gamebox.app.fragments.RelateAppFragment;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of four recommended games (related, same company or may-like, by type) on the game
 * detail page; each page is a RelateAppFragment.
 */
public class GameDetailRecommendAdapter extends FragmentStatePagerAdapter {
    private List<HomeRecommendsEntity> entities = new ArrayList<HomeRecommendsEntity>();
    private int type;

    public GameDetailRecommendAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The indicator container and inflater are left to the caller, which builds the indicator.
     */
    public void putSearchRecommensEntity(List<HomeRecommendsEntity> entities, LinearLayout container,
                                         LayoutInflater inflater, int type) {
        this.entities = new ArrayList<HomeRecommendsEntity>(entities);
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return RelateAppFragment.newInstance(entities, position, type);
    }

    @Override
    public int getCount() {
        return (entities.size() + 3) / 4;
    }
}
