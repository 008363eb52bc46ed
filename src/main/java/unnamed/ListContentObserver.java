/*
 * Refreshes the game list whenever observed content changes, with onChange delivered on the
 * fragment's update handler given to super.
 */
package unnamed;

import android.database.ContentObserver;

import com.duowan.gamebox.app.fragments.GameListFragment;

public class ListContentObserver extends ContentObserver {
   final GameListFragment fragment;

   public ListContentObserver(GameListFragment fragment) {
      super(GameListFragment.getUpdateHandler(fragment));
      this.fragment = fragment;
   }

   public void onChange(boolean selfChange) {
      fragment.updateView();
   }
}
