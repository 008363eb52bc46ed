/*
 * Retries loading the game list. It hides the list, shows the loading layout with the loading tip
 * text, and then calls reLoad, so the loading state is visible before the reload begins.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameListFragment;

public class GameListReloadClickListener implements View.OnClickListener {
   final GameListFragment fragment;

   public GameListReloadClickListener(GameListFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      GameListFragment.getListView(fragment).setVisibility(View.GONE);
      GameListFragment.getLoadingLayout(fragment).setVisibility(View.VISIBLE);
      GameListFragment.getEmptyText(fragment).setText(GameListFragment.getHostActivity(fragment).getResources().getString(R.string.loading_tips));
      fragment.reLoad();
   }
}
