/*
 * Closes the reply panel on any touch of the view it is attached to.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.duowan.gamebox.app.activities.GameDetailActivity;

public class TouchDismissListener implements View.OnTouchListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new touch dismiss listener.
     */
    public TouchDismissListener(GameDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clearing replyOpen together with hiding the panel keeps the flag matching what is on
        // screen.
        activity.replyPanel.setVisibility(View.GONE);
        activity.replyOpen = false;
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }


}
