/*
 * Routes a click on the detail screen's action control by the activity's current tab. Tab 0 starts
 * the detail fragment's download handling, and any other tab opens the review dialog.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class ActionClickListener implements View.OnClickListener {


    final GameDetailActivity activity;


    public ActionClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    @Override
    public void onClick(View v) {
        if (activity.currentTab == 0) {
            // detailFragment is created lazily by GameDetailPagerAdapter.getItem, so it can still
            // be null here; in that case the click is ignored.
            GameDetailFragment gd = (GameDetailFragment) activity.detailFragment;
            if (gd != null) {

                gd.downloadClickContent(v);
            }
        } else {

            activity.showReviewDialog();
        }

    }


}
