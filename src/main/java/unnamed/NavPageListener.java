/*
 * Keeps the game list's action bar navigation in step with the pager by selecting the tab whose
 * index matches each newly selected page.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.activities.GameListActivity;

public class NavPageListener extends ViewPager.SimpleOnPageChangeListener {
	final GameListActivity activity;

	public NavPageListener(GameListActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		this.activity.actionBar.setSelectedNavigationItem(position);
	}
}
