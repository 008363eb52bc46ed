/*
 * Pages through a game's screenshots: each page is a new ImageView loading the CDN URL of that
 * image's full big version, with a default icon until it arrives. The ViewPager creates and
 * removes pages on demand. The page view itself is the key object, so isViewFromObject is an
 * identity check. Each image gets a GameImageClickListener bound to its position, and static
 * accessors expose the detail and activity to code holding the adapter.
 */
package com.duowan.gamebox.app.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.GameDetailEntity;
import com.duowan.gamebox.app.util.UIUtils;
import com.squareup.picasso.Picasso;

import unnamed.GameImageClickListener;

/**
 * Pager of a game's screenshots; tapping one opens it full screen.
 */
public class GameDetailImagePagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final GameDetailEntity detail;

    public GameDetailImagePagerAdapter(Activity activity, GameDetailEntity detail) {
        this.activity = activity;
        this.detail = detail;
    }

    public static GameDetailEntity getDetail(GameDetailImagePagerAdapter adapter) {
        return adapter.detail;
    }

    public static Activity getActivity(GameDetailImagePagerAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public int getCount() {
        // The page count is the size of the image list, so the detail and its image list must be
        // non-null before the pager is attached.
        return detail.getGameImages().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No view recycling: each page gets a fresh view, and destroyItem removes it again.
        ImageView item = new ImageView(activity);
        Picasso.with(activity).load(UIUtils.getCDNImageUrl(detail.getGameImages().get(position).getFullBigImageUrl()))
                .placeholder(R.drawable.default_icon).into(item);
        item.setOnClickListener(new GameImageClickListener(this, position));
        ((ViewPager) container).addView(item, 0);
        // The returned view is the key that isViewFromObject later compares by identity.
        return item;
    }

    /**
     * Removes the same ImageView that instantiateItem added and returned for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }
}
