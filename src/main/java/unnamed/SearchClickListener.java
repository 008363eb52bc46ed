/*
 * Opens the game search screen from the main activity with a custom transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.GameBoxActivity;
import com.duowan.gamebox.app.activities.SearchGameActivity;

/**
 * 搜索按钮监听类
 */
public class SearchClickListener implements View.OnClickListener {

    final GameBoxActivity activity;

    /**
     * Instantiates a new search click listener.
     *
     * @param activity the activity
     */

    public SearchClickListener(GameBoxActivity activity) {
        this.activity = activity;
    }


    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SearchGameActivity.class);
        // Request code 1 identifies this launch when the search screen returns a result.
        activity.startActivityForResult(i, 1);
        // overridePendingTransition takes effect only when called right after starting an
        // activity, so it must stay after startActivityForResult.
        activity.overridePendingTransition(R.anim.zoomin, R.anim.push_right_olde);

    }

}
