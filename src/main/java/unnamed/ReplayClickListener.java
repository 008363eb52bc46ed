/*
 * Click handler that closes the reply input of a BroadcastReplayActivity: it clears replyEdit's
 * focus, calls setSoftInputVisible with 1, then removes inputLayout from the layout with GONE.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastReplayActivity;

public class ReplayClickListener implements View.OnClickListener {

    final BroadcastReplayActivity activity;

    public ReplayClickListener(BroadcastReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.replyEdit.clearFocus();
        BroadcastReplayActivity.setSoftInputVisible(activity, activity.replyEdit, 1);
        activity.inputLayout.setVisibility(View.GONE);
    }

}
