package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.duowan.gamebox.app.activities.GameBoxActivity;

/**
 * 分页点击事件
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final GameBoxActivity activity;

    /**
     * Instantiates a new tab page change listener.
     */

    public TabPageChangeListener(GameBoxActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected
     * (int)
     */
    @Override
    public void onPageSelected(int position) {

        if (position < activity.actionBar.getTabCount()) {
            // If scrolling to a fragment with a tab configured in the action
            // bar, set the tab as selected//如果滑动到具有选项卡的位置，则将它设置为选择
            activity.TAB_POSITION = position;
            if ((position == (activity.recommends.size() - 1))) {

                activity.swipeHelper.setIfLastSwip(true);

            } else {

                activity.swipeHelper.setIfLastSwip(false);
            }
            Log.i("meityitianViewPager", "setIfLastSwip=" + activity.swipeHelper.isIfLastSwip());
            activity.actionBar.setSelectedNavigationItem(position);
        }
    }
}
