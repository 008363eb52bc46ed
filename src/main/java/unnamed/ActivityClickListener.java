/*
 * Forwards every click to the static GameBoxActivity.onTabClick, passing the held activity and the
 * clicked view unchanged.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.GameBoxActivity;

public class ActivityClickListener implements View.OnClickListener {

    final GameBoxActivity activity;

    public ActivityClickListener(GameBoxActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        GameBoxActivity.onTabClick(activity, view);
    }
}
