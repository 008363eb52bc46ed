/*
 * Click listener that sets the fragment's moreView to GONE, so it is hidden and takes no space in
 * the layout.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.fragments.GameCategoryFragment;

public class HideViewClickListener implements View.OnClickListener {
    final GameCategoryFragment fragment;

    public HideViewClickListener(GameCategoryFragment gameCategoryFragment) {
        this.fragment = gameCategoryFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.moreView.setVisibility(View.GONE);
    }

}
