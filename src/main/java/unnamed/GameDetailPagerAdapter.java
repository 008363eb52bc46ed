/*
 * Supplies the two pages of the game detail pager: position 0 is the description fragment and
 * every other position the comments fragment. Fragments are created on first request and cached in
 * the activity's fields, which the click listeners also read, so the pager and listeners share one
 * instance of each. Each getItem call gives the returned fragment the current description and game
 * id as arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.fragments.GameDetailFragment;

import java.util.Locale;

public class GameDetailPagerAdapter extends FragmentPagerAdapter {


    final GameDetailActivity activity;

    /**
     * Instantiates a new game detail pager adapter.
     *
     * @param fm the fragment manager
     */
    public GameDetailPagerAdapter(GameDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;

    }


    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();

        // Titles exist only for positions 0 and 1; any other position gets an empty title.
        if (position == 0) {
            return "应用描述";
        }
        if (position == 1) {
            return "用户评价";
        }
        return "";
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        if (position == 0) {
            // Creating only when the field is null keeps a single detail fragment per activity
            // even if getItem is called again.
            if (activity.detailFragment == null) {
                activity.detailFragment = new GameDetailFragment();
            }
            fragment = activity.detailFragment;
        } else {

            // Any position other than 0 lands here, so with getCount at 2 only position 1 reaches
            // it.
            if (activity.commentsFragment == null) {
                activity.commentsFragment = new GameDetailComments();
            }
            fragment = activity.commentsFragment;
        }


        // Both fragments receive the same two keys, "desc" and "gameid".
        Bundle args = new Bundle();
        args.putString("desc", activity.description);
        args.putString("gameid", activity.gameId);


        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public int getCount() {

        // Fixed at two pages, matching the two titles.
        return 2;
    }

}
