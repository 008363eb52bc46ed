/*
 * Holds the icon, arrow, title and subtitle views of one list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ListItemHolder {
    public ImageView icon;
    public ImageView arrow;
    public TextView subtitle;
    public TextView title;
}
