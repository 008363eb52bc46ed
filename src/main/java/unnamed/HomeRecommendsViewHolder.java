/*
 * Holds the views of one home recommendation row together with a reference to its
 * HomeRecommendsAdapter. The view fields are public and stay null until assigned from outside the
 * constructor.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.gamebox.app.adapter.HomeRecommendsAdapter;

public class HomeRecommendsViewHolder {
    final HomeRecommendsAdapter adapter;
    public ImageView icon;
    public Button downloadButton;
    public TextView downloadCount;
    public TextView subtitle;
    public RatingBar ratingBar;
    public RelativeLayout container;
    public TextView title;
    public TextView size;
    public TextView tagText;
    public TextView categoryText;
    public TextView updateTimeText;
    public TextView statusText;
    public TextView versionText;

    public HomeRecommendsViewHolder(HomeRecommendsAdapter homeRecommendsAdapter) {
        adapter=homeRecommendsAdapter;
    }
}
