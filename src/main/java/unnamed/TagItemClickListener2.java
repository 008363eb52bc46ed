/*
 * Forwards a tapped tag row to the fragment's onTagClick, reading the TagsEntity from the list's
 * own adapter rather than from the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.fragments.GameCategoryFragment;
import com.duowan.gamebox.app.model.TagsEntity;

public class TagItemClickListener2 implements AdapterView.OnItemClickListener {
    final GameCategoryFragment fragment;

    public TagItemClickListener2(GameCategoryFragment gameCategoryFragment) {
        this.fragment = gameCategoryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        TagsEntity tag = (TagsEntity) parent.getAdapter().getItem(position);
        // Passes null, then the fixed values 1 and 0, as the remaining arguments.
        fragment.onTagClick(tag, null, 1, 0);

    }
}
