/*
 * Hides the detail screen's overlay when its close control is clicked.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;

public class CloseOverlayClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new close overlay click listener.
     */
    public CloseOverlayClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    @Override
    public void onClick(View v) {

        // GONE removes the overlay from layout as well as from view, so touches reach the content
        // beneath it.
        activity.overlay.setVisibility(View.GONE);
    }

}
