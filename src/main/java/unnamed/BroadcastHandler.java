/*
 * Drives the More screen's activity list and its broadcast ticker on the main thread, using three
 * message codes. Code 1 replaces the fragment's activityEntities with a non-empty list from
 * msg.obj and refreshes the adapter; a null or empty list keeps the old entries. Code 2 shows the
 * broadcast layout and restarts the ticker at index 0 when CommonHelper.broadcastEntities has
 * items. Code 3 shows the entry at the shared static CommonHelper.BroadcastIndex with a slide-in
 * animation and advances the index. It then posts itself again after 7 seconds, or sends code 4
 * instead when broadcastPending is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.ActivityListEntity;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.util.CommonHelper;

import java.util.List;

public class BroadcastHandler extends Handler {
   final MoreFragment fragment;

   public BroadcastHandler(MoreFragment more) {
      fragment = more;
   }

   @SuppressWarnings("unchecked")
   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
         List<ActivityListEntity> activityEntities = (List<ActivityListEntity>) msg.obj;
         if (activityEntities != null && activityEntities.size() > 0) {
            fragment.activityEntities.clear();
            fragment.activityEntities.addAll(activityEntities);
            fragment.activityAdapter.notifyDataSetChanged();
         }
      } else if (msg.what == 2) {
         if (CommonHelper.broadcastEntities.size() > 0) {
            fragment.broadcastLayout.setVisibility(View.VISIBLE);
            CommonHelper.BroadcastIndex = 0;
            fragment.broadcastHandler.sendEmptyMessage(3);
         }
      } else if (msg.what == 3) {
         try {
            // Wraps to the start when the end has been reached or the list has shrunk; with 3
            // items, index 3 becomes 0.
            if (CommonHelper.BroadcastIndex >= CommonHelper.broadcastEntities
                  .size()) {
               CommonHelper.BroadcastIndex = 0;
            }

            // Still needed after the wrap, because with an empty list index 0 is out of range.
            if (CommonHelper.BroadcastIndex < CommonHelper.broadcastEntities
                  .size()) {
               Animation anim = AnimationUtils.loadAnimation(MoreFragment.getGameBoxActivity(fragment),
                     R.anim.slide_left_in);
               fragment.userInfoLayout.startAnimation(anim);
               BroadcastEntity entity = CommonHelper.broadcastEntities
                     .get(CommonHelper.BroadcastIndex);
               fragment.headText1.setText(entity.getUserName() + ":");
               fragment.headText2.setText(entity.getContent());
               CommonHelper.BroadcastIndex++;
            }

            if (!fragment.broadcastPending) {
               fragment.broadcastHandler.sendEmptyMessageDelayed(3,
                     7000L);
            } else {
               fragment.broadcastHandler.sendEmptyMessage(4);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
