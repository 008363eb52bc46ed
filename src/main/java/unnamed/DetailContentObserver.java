/*
 * Refreshes the game detail view whenever observed content changes. Passing the fragment's update
 * handler to super makes onChange run on that handler's thread.
 */
package unnamed;

import android.database.ContentObserver;

import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class DetailContentObserver extends ContentObserver {
   final GameDetailFragment fragment;

   public DetailContentObserver(GameDetailFragment fragment) {
      super(GameDetailFragment.getUpdateHandler(fragment));
      this.fragment = fragment;
   }

   public void onChange(boolean selfChange) {
      fragment.updateView();
   }
}
