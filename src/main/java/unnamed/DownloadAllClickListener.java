/*
 * Asks the detail fragment to download the activity's current selection of items.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class DownloadAllClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    public DownloadAllClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        GameDetailFragment gd = (GameDetailFragment) activity.detailFragment;
        // The fragment exists only after the pager adapter has created it; before that the click
        // does nothing.
        if (gd != null) {
            // The list handed over is the activity's own selectedItems, the same list
            // ResetListClickListener refills.
            gd.downAction(activity.selectedItems);
        }

    }


}
