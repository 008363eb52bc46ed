/*
 * Keeps the detail activity's tab state in step with the pager. On each page selection it records
 * the position and updates both header indicators, and it ignores scroll callbacks.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.activities.GameDetailActivity;

public class GameDetailPageListener implements ViewPager.OnPageChangeListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new game detail page listener.
     */

    public GameDetailPageListener(GameDetailActivity activity) {
        this.activity = activity;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int,
	 * float, int)
	 */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
	 */

    @Override
    public void onPageSelected(int position) {
        // Stored first so currentTab already holds the new page when setStats and setStatue run;
        // ActionClickListener reads it later to choose between downloading and reviewing.
        activity.currentTab = position;
        activity.setStats(position);
        activity.setStatue(position);
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged
	 * (int)
	 */

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
