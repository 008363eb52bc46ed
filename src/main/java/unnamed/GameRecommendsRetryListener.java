/*
 * Handles a retry tap. It hides the network-error layout and the list, shows the loading layout
 * with the loading text, and then calls onRefresh. The views are switched before onRefresh so that
 * the loading state is already visible when the reload starts.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.GameRecommendsFragment;

/**
 * 重试点击监听器
 */
public class GameRecommendsRetryListener implements View.OnClickListener {

    final GameRecommendsFragment fragment;

    public GameRecommendsRetryListener(GameRecommendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GameRecommendsFragment.getNetworkErrorLayout(fragment).setVisibility(View.GONE);
        GameRecommendsFragment.getLoadingLayout(fragment).setVisibility(View.VISIBLE);
        GameRecommendsFragment.getListView(fragment).setVisibility(View.GONE);
        GameRecommendsFragment.getEmptyText(fragment).setText(GameRecommendsFragment.getHostActivity(fragment).getResources().getString(R.string.loading_tips));
        fragment.onRefresh();
    }
}
