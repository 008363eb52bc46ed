/*
 * Forwards a tap on a category row to the fragment, taking the CategoryEntity from the list's own
 * adapter rather than from the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.fragments.GameCategoryFragment;
import com.duowan.gamebox.app.model.CategoryEntity;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final GameCategoryFragment fragment;

    public CategoryItemClickListener(GameCategoryFragment gameCategoryFragment) {
        this.fragment = gameCategoryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CategoryEntity category = (CategoryEntity) parent.getAdapter().getItem(position);
        // Always passes the fixed value 1 as the second argument.
        fragment.onCategoryItemClick(category, 1);
    }

}
