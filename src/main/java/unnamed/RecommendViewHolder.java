/*
 * Caches the child views of one recommendation row so RecommendAdapter.getView can rebind a
 * recycled row without looking them up again.
 */
package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class RecommendViewHolder {
	CheckBox checkBox;
	ImageView iconView;
	TextView titleView;
	TextView descView;
	TextView sizeView;
	Button downloadButton;

	RecommendViewHolder(RecommendAdapter arg2) {
		this.adapter = arg2;
	}

	final RecommendAdapter adapter;
}
