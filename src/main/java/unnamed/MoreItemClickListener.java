/*
 * Opens the target of a tapped activity list item, chosen by the entity's target type. If the
 * item's param string contains requirelogin=true and no passport is stored, the login screen opens
 * instead. Otherwise the click is reported. A native target starts a class by name, or the miner
 * tool when the target is "minner". A webview target also starts a class by name. An apk target
 * opens FragmentLoader with a download URL and a file name taken from the params. Webview and apk
 * targets both set the fragment's signPending flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.gamebox.app.activities.FragmentLoader;
import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.fragments.MoreFragment;
import com.duowan.gamebox.app.model.ActivityListEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class MoreItemClickListener implements AdapterView.OnItemClickListener {
   final MoreFragment fragment;

   public MoreItemClickListener(MoreFragment more) {
      fragment = more;
   }

   public void onItemClick(AdapterView<?> parent, View view, int position,
         long id) {
      try {
         // Item positions are offset by one from the list, so position 1 maps to entry 0, and the
         // guard lets the position go up to the list size.
         if (position <= fragment.activityEntities.size()) {
            ActivityListEntity entity = fragment.activityEntities
                  .get(position - 1);
            if (entity.getParamValue().indexOf("requirelogin=true") > -1
                  && PrefUtils.getPassPort(
                        MoreFragment.getGameBoxActivity(fragment)).length() == 0) {
               Intent intent = new Intent(MoreFragment.getGameBoxActivity(fragment), UdbLoginActivity.class);
               fragment.startActivityForResult(intent, 0);
            } else {
               ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "activity_list/"
                     + entity.getSubTitle(), entity.getSubTitle());
               if (entity.getTargetType().equals("native")) {
                  if (entity.getTarget().equals("minner")) {
                     CommonHelper.startMinner(MoreFragment.getGameBoxActivity(fragment));
                     // The miner entry also calls setMinnerPoint and hides the More point on the
                     // hosting activity after starting the tool.
                     PrefUtils
                           .setMinnerPoint(MoreFragment.getGameBoxActivity(fragment));
                     MoreFragment.getGameBoxActivity(fragment).hideMorePoint();
                  } else {
                     fragment.startActivityByClassName(entity.getTarget(), // target
                           entity.getParamTitle(), entity.getParamValue());// params
                  }
               } else if (entity.getTargetType().equals("webview")) {
                  fragment.signPending = true;
                  fragment.startActivityByClassName(entity.getTarget(), // target
                        entity.getParamTitle(), entity.getParamValue()); // params
               } else if (entity.getTargetType().equals("apk")) {
                  fragment.signPending = true;
                  // Pulls the value of the downloadurl key out of the entity's param string.
                  String downloadurl = fragment.dealWithParamValue(entity.getParamValue(), "downloadurl");
                  String path = "";
                  // The file name is the text after the last slash: for a/b/game.apk, path becomes
                  // game.apk, while a null URL or one without a slash leaves path empty.
                  if (downloadurl != null && downloadurl.indexOf("/") > -1) {
                     path = downloadurl.substring(
                           downloadurl.lastIndexOf("/") + 1,
                           downloadurl.length());
                  }
                  ReportDataUtil.onEvent(MoreFragment.getGameBoxActivity(fragment), "fragmen_load/"
                        + entity.getParamTitle(), path);
                  Intent intent = new Intent(MoreFragment.getGameBoxActivity(fragment), FragmentLoader.class);
                  // The action, title, download URL, file name and class name are what
                  // FragmentLoader receives for this launch.
                  intent.setAction("com.duowan.gamebox.android.intent.action.LOAD_FRAGMENT");
                  intent.putExtra("title", entity.getTitle());
                  intent.putExtra("downUrl", downloadurl);
                  intent.putExtra("path", path);
                  intent.putExtra("class", entity.getTarget());
                  fragment.startActivityForResult(intent, 0);
               }
            }
         }
      } catch (Exception e) {
         // Any failure while looking up or launching the entry is printed, and the click has no
         // further effect.
         e.printStackTrace();
      }
   }
}
