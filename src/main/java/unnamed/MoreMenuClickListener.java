/*
 * Handles clicks on the More screen's menu buttons, chosen by view id. Download, feedback and
 * settings open through startActivityForResult with request code 0, while about and share use
 * plain startActivity. The update-check and installer cases call static helpers on MoreFragment
 * and report an event. Share sends a plain-text intent through the system chooser, and logout
 * calls loginOut only when a passport is stored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.AboutActivity;
import com.duowan.gamebox.app.activities.DownloadListActivity;
import com.duowan.gamebox.app.activities.FeedbackActivity;
import com.duowan.gamebox.app.activities.SettingsActivity;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class MoreMenuClickListener implements View.OnClickListener {

   final MoreFragment fragment;

   public MoreMenuClickListener(MoreFragment more) {
      fragment = more;
   }

   @Override
   public void onClick(View button) {
      switch (button.getId()) {
         case R.id.btn_download:
            Intent intent = new Intent(MoreFragment.getGameBoxActivity(fragment),
                  DownloadListActivity.class);
            fragment.startActivityForResult(intent, 0);
            break;
         case R.id.check_update:
            MoreFragment.requestDeviceInfo(fragment);
            ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "p_check_version",
                  "版本检测");
            break;
         case R.id.feedback:
            Intent i = new Intent(MoreFragment.getGameBoxActivity(fragment), FeedbackActivity.class);
            fragment.startActivityForResult(i, 0);
            break;
         case R.id.btn_lpk:
            MoreFragment.startInstallerActivity(fragment);
            ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "p_lpk_install", "LPK安装器");
            break;
         case R.id.setting:
            Intent settingIntent = new Intent(MoreFragment.getGameBoxActivity(fragment), SettingsActivity.class);
            fragment.startActivityForResult(settingIntent, 0);
            break;
         case R.id.share_app:
            // ACTION_SEND with the text/plain type offers the share text to any app that accepts
            // shared text, and the chooser takes its title from more_share_app.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.more_share_text));
            fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.more_share_app)));
            break;
         case R.id.about_app:
            fragment.startActivity(new Intent(MoreFragment.getGameBoxActivity(fragment), AboutActivity.class));
            break;
         case R.id.logout:
            // An empty passport means nobody is logged in, so the logout button then does nothing.
            if (PrefUtils.getPassPort(MoreFragment.getGameBoxActivity(fragment)).length() > 0) {
               fragment.loginOut();
            }
            break;
         default:
            break;
      }
   }

}
