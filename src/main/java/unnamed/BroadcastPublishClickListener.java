/*
 * Handles the publish click: builds a BroadcastEntity from the text field, the current time, and
 * the stored nickname and photo, keeps it on the activity, logs an event, shows a progress dialog
 * and starts an async task that sends the content.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.BroadcastPublishedActivity;
import com.duowan.gamebox.app.model.BroadcastEntity;
import com.duowan.gamebox.app.sync.BroadcastAsyncTask;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.TimeUtils;

public class BroadcastPublishClickListener implements View.OnClickListener
{
  final BroadcastPublishedActivity activity;

  public BroadcastPublishClickListener(BroadcastPublishedActivity broadcastPublishedActivity)
  {
    activity = broadcastPublishedActivity;
  }

  public void onClick(View view)
  {
    String content = activity.contentEdit.getText().toString();
    activity.entity = new BroadcastEntity();
    // The time is stored as relative text computed from now, not as a raw timestamp.
    activity.entity.setTime(TimeUtils.getTimeAgo(System.currentTimeMillis(), activity.context));
    activity.entity.setContent(content);
    activity.entity.setUserName(PrefUtils.getNickName(activity.context));
    activity.entity.setUserFace(PrefUtils.getPhoto());
    ReportDataUtil.onEvent(activity.context, "broadcast_publish/", "发广播");
    activity.progressDialog("正在回复中...");
    // The task gets the raw text and the activity's handler, not the entity; replies come back
    // through that handler.
    new BroadcastAsyncTask(0, activity.context, activity.handler, content, 0).execute(new Void[0]);
  }
}
