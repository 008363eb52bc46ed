/*
 * Page change listener for the welcome ViewPager whose three callbacks all have empty bodies, so
 * attaching it changes nothing about paging.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.duowan.gamebox.app.activities.WelcomeActivity;

public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener{

    final WelcomeActivity activity;
	public WelcomePageChangeListener(WelcomeActivity activity){
		super();
        this.activity = activity;
	}
	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {
	}
}
