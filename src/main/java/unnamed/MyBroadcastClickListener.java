/*
 * Handles a tap on one of the user's own broadcast rows. If the entity still has its original
 * broadcast, it opens BroadcastReplayActivity with that broadcast, the row position and a me flag
 * set to true. Otherwise it shows a message that the original is no longer valid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastReplayActivity;
import com.duowan.gamebox.app.model.Broadcast;
import com.duowan.gamebox.app.model.MyBroadcastEntity;
import com.duowan.gamebox.app.util.CommonHelper;

class MyBroadcastClickListener implements View.OnClickListener {
   final MyBroadcastAdapter adapter;
   final MyBroadcastEntity entity;
   /**
    * Row index captured at bind time and passed on as the position extra.
    */
   final int position;

   MyBroadcastClickListener(MyBroadcastAdapter a, MyBroadcastEntity entity,
         int pos) {
      this.adapter = a;
      this.entity = entity;
      this.position = pos;
   }

   @Override
   public void onClick(View view) {
      Broadcast broadcastEntity = entity.getBroadcast();
      if (broadcastEntity != null) {
         Intent intent = new Intent(adapter.fragment.activity,
               BroadcastReplayActivity.class);
         intent.putExtra("me", true);
         intent.putExtra("broadcastEntity", broadcastEntity);
         intent.putExtra("position", position);
         adapter.fragment.startActivity(intent);
      } else {
         CommonHelper.display(adapter.fragment.activity, "该原文已失效");
      }
   }
}
