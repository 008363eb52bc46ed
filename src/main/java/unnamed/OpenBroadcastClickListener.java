/*
 * Opens BroadcastBeanActivity from the More fragment when clicked, using request code 110, which
 * differs from the code 0 used by the other launches in these listeners.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.fragments.MoreFragment;

public class OpenBroadcastClickListener implements View.OnClickListener {
   final MoreFragment fragment;

   public OpenBroadcastClickListener(MoreFragment more) {
      fragment = more;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(MoreFragment.getGameBoxActivity(fragment), BroadcastBeanActivity.class);
      fragment.startActivityForResult(intent, 110);
   }
}
