/*
 * On any message, copies the stored nickname into the fragment's nickname text, but only when a
 * passport and a UDB access token are both stored. The contents of the message are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.util.PrefUtils;

public class NicknameHandler extends Handler {
   final MoreFragment fragment;

   public NicknameHandler(MoreFragment more) {
      fragment = more;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (PrefUtils.getPassPort(MoreFragment.getGameBoxActivity(fragment)).length() > 0
            && PrefUtils.getUdbAccessToken(MoreFragment.getGameBoxActivity(fragment)).length() > 0) {
         fragment.nickNameText.setText(PrefUtils.getNickName(MoreFragment.getGameBoxActivity(fragment)));
      }
   }
}
