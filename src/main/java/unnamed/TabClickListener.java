/*
 * Switches the detail pager to the tab whose button was clicked and updates the tab indicator.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameDetailActivity;

public class TabClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new tab click listener.
     */
    public TabClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reset to 0 first so any id other than the two tab buttons selects the description tab.
        activity.currentTab = 0;
        switch (id) {
            case R.id.btnDescription:
                activity.currentTab = 0;
                break;
            case R.id.btnComments:
                activity.currentTab = 1;
                break;
            default:
                break;
        }
        // The pager and the indicator are both driven from the same currentTab, so clicking the
        // tab already shown still refreshes the indicator.
        activity.viewPager.setCurrentItem(activity.currentTab);
        activity.setStats(activity.currentTab);

    }

}
