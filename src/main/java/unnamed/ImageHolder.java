/*
 * Holds a single ImageView reference for a reusable row view.
 */
package unnamed;

import android.widget.ImageView;

public class ImageHolder {
    public ImageView image;
}
