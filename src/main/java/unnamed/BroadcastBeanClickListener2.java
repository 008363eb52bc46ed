/*
 * Handles clicks on four controls of the broadcast bean screen, chosen by view id. Two controls
 * open other activities and one calls CommonHelper.startMinner. The help control starts a
 * check-in. That path uses the activity's flag field as an in-progress marker, set here before a
 * SignatureAsyncTask runs, and the activity's asyncCallback receives the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.activities.ExchangeKDouActivity;
import com.duowan.gamebox.app.activities.FeedbackActivity;
import com.duowan.gamebox.app.sync.SignatureAsyncTask;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class BroadcastBeanClickListener2 implements View.OnClickListener {

   final BroadcastBeanActivity activity;

   public BroadcastBeanClickListener2(BroadcastBeanActivity broadcastbean) {
      activity = broadcastbean;
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.broadcast:
            Intent kdouIntent = new Intent(
                  BroadcastBeanActivity.getContext(activity),
                  ExchangeKDouActivity.class);
            activity.startActivity(kdouIntent);
            break;
         case R.id.hide:
            Intent i = new Intent(BroadcastBeanActivity.getContext(activity),
                  FeedbackActivity.class);
            activity.startActivity(i);
            break;
         case R.id.modify:
            CommonHelper
                  .startMinner(BroadcastBeanActivity.getContext(activity));
            break;
         case R.id.help:
            // A true flag means a check-in request is already running, so a further tap only shows
            // a please-wait message.
            boolean flag = activity.flag;
            if (flag) {
               CommonHelper.display(
                     BroadcastBeanActivity.getContext(activity), "正在签到中，请稍等");
            } else {
               // A stored signature value of 1 means today's check-in is done, and the tap then
               // only shows a come-back-tomorrow message; any other value starts a new request.
               if (PrefUtils.getSignatrue(BroadcastBeanActivity.getContext(activity)) != 1) {
                  // Set before execute so that a quick second tap already finds a request marked
                  // as running.
                  activity.flag = true;
                  new SignatureAsyncTask(1, activity.asyncCallback,
                        BroadcastBeanActivity.getContext(activity)).execute();
                  // The check-in event is reported with the stored passport as its value.
                  ReportDataUtil.onEvent(BroadcastBeanActivity.getContext(activity),
                        "signature/", PrefUtils.getPassPort(BroadcastBeanActivity.getContext(activity)));
               } else {
                  CommonHelper.display(
                        BroadcastBeanActivity.getContext(activity), "今天已签到，请明天再来");
               }
            }
            break;
         default:
            break;
      }
   }
}
