/*
 * Updates the download captions for message code 0. The fragment's download button, its header
 * button and the activity's download text all receive the same getDownloadButtonCaption value, and
 * other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.duowan.gamebox.app.fragments.GameDetailFragment;

public class DownloadButtonHandler extends Handler {
   final GameDetailFragment fragment;

   private DownloadButtonHandler(GameDetailFragment fragment) {
      this.fragment = fragment;
   }

   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch(msg.what) {
      case 0:
         ((Integer)msg.obj).intValue();
         GameDetailFragment.getDownloadButton(fragment).setText(fragment.getDownloadButtonCaption());
         GameDetailFragment.getHeadDownloadButton(fragment).setText(fragment.getDownloadButtonCaption());
         GameDetailFragment.getGameDetailActivity(fragment).setDownLoadText(fragment.getDownloadButtonCaption());
      default:
      }
   }

   public DownloadButtonHandler(GameDetailFragment fragment, ReloadClickListener2 listener) {
      this(fragment);
   }
}
