/*
 * Caches one grid cell's container, icon, title and subtitle views for the owning adapter; the
 * constructor sets only the adapter, so the view fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.gamebox.app.fragments.RelateAppFragment;

public class GridViewHolder {
	
	public View container;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
	final RelateAppFragment.GridviewAdapter adapter;
    
    public GridViewHolder(RelateAppFragment.GridviewAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
