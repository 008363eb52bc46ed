/*
 * Retries loading the game detail. It hides the no-network layout, shows the loading layout with
 * the loading tip, and then calls reloadGameDetail, so the user sees progress before the request
 * starts.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class ReloadClickListener2 implements View.OnClickListener {
   final GameDetailFragment fragment;

   public ReloadClickListener2(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      GameDetailFragment.getNoNetworkLayout(fragment).setVisibility(View.GONE);
      GameDetailFragment.getLoadingLayout(fragment).setVisibility(View.VISIBLE);
      GameDetailFragment.getLoadingText(fragment).setText(GameDetailFragment.getGameDetailActivity(fragment).getResources().getString(R.string.loading_tips));
      GameDetailFragment.reloadGameDetail(fragment);
   }
}
