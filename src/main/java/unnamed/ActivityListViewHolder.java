/*
 * Caches the child views of one activity list row so that ActivityListAdapter looks them up only
 * once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ActivityListViewHolder {
   final ActivityListAdapter adapter;
   TextView subtitleView;
   TextView badgeView;
   TextView titleView;
   ImageView iconView;
   RelativeLayout containerView;

   ActivityListViewHolder(ActivityListAdapter a) {
      this.adapter = a;
   }
}
