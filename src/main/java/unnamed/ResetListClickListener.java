/*
 * Resets the download selection on the detail screen to all items and redraws the list.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;

public class ResetListClickListener implements View.OnClickListener {


    final GameDetailActivity activity;

    /**
     * Instantiates a new reset list click listener.
     */
    public ResetListClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    @Override
    public void onClick(View v) {

        activity.selectedItems.clear();
        // After clear() the selection is empty, so any non-empty allItems is copied in whole; for
        // example, 5 items yields 5 selected.
        if (activity.selectedItems.size() < activity.allItems.size()) {

            activity.selectedItems.addAll(activity.allItems);
        }
        // The adapter may not exist yet, and the list is redrawn only when it does.
        if (activity.downloadAdapter != null) {
            activity.downloadAdapter.notifyDataSetChanged();
        }
    }

}
