package com.duowan.gamebox.app.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.duowan.gamebox.app.fragments.GameRecommendsFragment;

import java.util.Locale;

public class GameBoxActivity$SectionsPagerAdapter extends FragmentStatePagerAdapter {
    final GameBoxActivity activity;

    public GameBoxActivity$SectionsPagerAdapter(GameBoxActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position < this.activity.recommends.size()) {
            fragment = GameRecommendsFragment.newInstance(this.activity.recommends.get(position).getSubKey(), this.activity.recommends.get(position).getContainerKey(), this.activity.recommends.get(position).getRecommendType(), this.activity.recommends.get(position).getMeta());
        } else if (position == this.activity.recommends.size()) {
            fragment = this.activity.getFrament("tab_category");
        } else if (position == this.activity.recommends.size() + 1) {
            fragment = this.activity.getFrament("tab_more");
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return this.activity.recommends.size() + 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale locale = Locale.getDefault();
        if (position < this.activity.recommends.size()) {
            return this.activity.recommends.get(position).getRecommendTitle();
        }
        return "";
    }
}
