/*
 * Click listener that calls CommonHelper.startMinner with the fragment's context and then hides
 * the fragment's moreView.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.fragments.GameCategoryFragment;
import com.duowan.gamebox.app.util.CommonHelper;

public class StartMinnerClickListener implements View.OnClickListener {
	final GameCategoryFragment fragment;

	public StartMinnerClickListener(GameCategoryFragment gameCategoryFragment) {
		this.fragment = gameCategoryFragment;
	}

	@Override
	public void onClick(View v) {
		CommonHelper.startMinner(GameCategoryFragment.getFragmentContext(fragment));
		// moreView is hidden only after startMinner returns.
		fragment.moreView.setVisibility(View.GONE);
	}

}
