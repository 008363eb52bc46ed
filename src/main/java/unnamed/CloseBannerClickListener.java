/*
 * Hides the detail screen's banner when its close control is clicked.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;

public class CloseBannerClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new close banner click listener.
     */

    public CloseBannerClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }


    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */

    @Override
    public void onClick(View v) {
        // GONE rather than INVISIBLE also frees the banner's layout space, and nothing in this
        // listener shows it again.
        activity.banner.setVisibility(View.GONE);
    }

}
