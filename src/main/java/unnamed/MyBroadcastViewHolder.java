/*
 * Caches the seven child views of one broadcast row so that MyBroadcastAdapter looks them up only
 * once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyBroadcastViewHolder {
   final MyBroadcastAdapter adapter;
   ImageView avatarView;
   TextView userNameView;
   TextView timeView;
   TextView beanView;
   TextView broadcastView;
   TextView contentView;
   RelativeLayout containerView;

   MyBroadcastViewHolder(MyBroadcastAdapter a) {
      this.adapter = a;
   }
}
