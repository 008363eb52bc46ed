/*
 * Only page selection is handled and scroll progress and state are ignored, so the dot jumps to
 * the selected page instead of following the drag.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.fragments.GameRecommendsFragment;

/**
 * Highlights the banner dot of the page the home banner moves to.
 */
public class RecommendBannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final GameRecommendsFragment fragment;

    public RecommendBannerPageChangeListener(GameRecommendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is the ViewPager's zero-based page index, passed on unchanged.
        GameRecommendsFragment.setIndicatorPosition(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
