/*
 * Handles the upgrade dialog's button. It dismisses the dialog, opens the new version's update URL
 * with ACTION_VIEW, and reports an upgrade event with the current local time and the new app
 * version. Both values come from the version entity stored on the fragment, which VersionCheckTask
 * sets.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.util.ReportDataUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class UpgradeDialogListener implements DialogInterface.OnClickListener {
   final MoreFragment fragment;

   public UpgradeDialogListener(MoreFragment more) {
      fragment = more;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MoreFragment.getNewVersionEntity(fragment)
            .getVersionUpdateUrl()));
      fragment.startActivity(intent);
      HashMap<String, String> params = new HashMap<String, String>();
      long time = System.currentTimeMillis();
      // Formatted in the device's default time zone as year-month-day hour:minute:second.
      params.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(time));
      params.put("version", MoreFragment.getNewVersionEntity(fragment).getAppVersion());
      ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "upgrade", "upgrade",
            params);
   }

}
