/*
 * Handles the More screen's check-in button, testing four cases in order. With no passport it asks
 * the user to log in and opens the login screen. While loadingMore is set a request is already in
 * flight, so it only calls Signing. If the stored signature value is not 1, it sets loadingMore,
 * starts actionSign with the fragment's result callback, reports the event and calls Signing.
 * Otherwise it shows the stored bean count and the checked-in state, with a come-back-tomorrow
 * message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class SignClickListener implements View.OnClickListener {
   final MoreFragment fragment;

   public SignClickListener(MoreFragment more) {
      fragment = more;
   }

   @Override
   public void onClick(View v) {
      if (PrefUtils.getPassPort(MoreFragment.getGameBoxActivity(fragment)).length() == 0) {
         CommonHelper.display(MoreFragment.getGameBoxActivity(fragment), "请先登录");
         Intent intent = new Intent(MoreFragment.getGameBoxActivity(fragment), UdbLoginActivity.class);
         fragment.startActivityForResult(intent, 0);
         ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "login_ui", null);
      } else if (fragment.loadingMore) {
         fragment.Signing();
      } else if (PrefUtils.getSignatrue(MoreFragment.getGameBoxActivity(fragment)) != 1) {
         // Set before the request starts so that a second tap falls into the in-flight branch
         // above.
         fragment.loadingMore = true;
         fragment.actionSign(fragment.signatureResultCallback);
         ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "signature/",
               PrefUtils.getPassPort(MoreFragment.getGameBoxActivity(fragment)));
         fragment.Signing();
      } else {
         // Prefixes the stored bean count with X, so a count of 20 shows as X20.
         fragment.kdouText.setVisibility(View.VISIBLE);
         fragment.kdouText.setText("X"
               + PrefUtils.getKdou(MoreFragment.getGameBoxActivity(fragment)));
         fragment.kdouText.setText("X"
               + PrefUtils.getKdou(MoreFragment.getGameBoxActivity(fragment)));
         fragment.signProgress.setVisibility(View.GONE);
         fragment.setSignStyle(1);
         fragment.signText.setText("已签到");
         CommonHelper.display(MoreFragment.getGameBoxActivity(fragment), "今天已签到，请明天再来");
      }
   }

}
