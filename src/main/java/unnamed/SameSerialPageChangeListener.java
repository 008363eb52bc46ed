/*
 * Keeps the indicator in sameSerialContainer in step with its pager. Each selected page index is
 * passed to setIndicatorPage, and the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class SameSerialPageChangeListener implements ViewPager.OnPageChangeListener {
   final GameDetailFragment fragment;

   public SameSerialPageChangeListener(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   public void onPageSelected(int position) {
      GameDetailFragment.setIndicatorPage(fragment, position, fragment.sameSerialContainer);
   }

   public void onPageScrollStateChanged(int state) {
   }
}
