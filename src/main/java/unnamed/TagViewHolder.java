/*
 * Holds the label view of one tag row plus a reference to its TagsAdapter.
 */
package unnamed;

import android.widget.TextView;

import com.duowan.gamebox.app.adapter.TagsAdapter;

public class TagViewHolder {
    final TagsAdapter adapter;
    public TagViewHolder(TagsAdapter adapter) {
        this.adapter=adapter;
    }
    public TextView label;
}
