/*
 * Holds the icon and title views of one search recommendation row, plus a reference to its
 * SearchRecommendsAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.adapter.SearchRecommendsAdapter;

public class SearchRecommendsViewHolder {
    final SearchRecommendsAdapter adapter;
    public ImageView icon;
    public TextView title;
    public SearchRecommendsViewHolder(SearchRecommendsAdapter adapter) {
        this.adapter=adapter;
    }
}
