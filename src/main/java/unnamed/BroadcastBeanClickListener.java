/*
 * Routes taps on the like, comment and share views of a BroadcastBeanActivity, and each tap
 * requires the user to be logged in. Logged in means both the stored passport and the stored UDB
 * access token are non-empty. If either is empty, every branch shows a login prompt, starts
 * UdbLoginActivity for a result with request code 0, and reports a "login_ui" event. The listener
 * reads and writes the activity's fields directly (msgCountView, allMsgCount, layout), and it
 * calls the activity's setData before it reveals the share panel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.BroadcastBeanActivity;
import com.duowan.gamebox.app.activities.BroadcastPublishedActivity;
import com.duowan.gamebox.app.activities.MyBroadcastActivity;
import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;

public class BroadcastBeanClickListener implements View.OnClickListener {

    /**
     * The host activity; every branch uses its context, its fields and its activity-start calls.
     */
    final BroadcastBeanActivity activity;

    public BroadcastBeanClickListener(BroadcastBeanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like:
                // Opening the user's broadcast list counts as reading the messages. The badge is
                // hidden and allMsgCount is saved as the new-message count, so later comparisons
                // against the stored count start from this total.
                if (PrefUtils.getPassPort(BroadcastBeanActivity.getContext(activity)).length() > 0 && PrefUtils.getUdbAccessToken(BroadcastBeanActivity.getContext(activity)).length() > 0) {
                    activity.msgCountView.setVisibility(View.GONE);
                    PrefUtils.setNewMsgCount(BroadcastBeanActivity.getContext(activity), activity.allMsgCount);
                    Intent intent = new Intent(BroadcastBeanActivity.getContext(activity), MyBroadcastActivity.class);
                    activity.startActivity(intent);
                } else {
                    CommonHelper.display(BroadcastBeanActivity.getContext(activity), "请先登录");
                    Intent intent = new Intent(BroadcastBeanActivity.getContext(activity), UdbLoginActivity.class);
                    activity.startActivityForResult(intent, 0);
                    ReportDataUtil.onEvent(BroadcastBeanActivity.getContext(activity), "login_ui", null);
                }
                break;
            case R.id.comment:
                if (PrefUtils.getPassPort(BroadcastBeanActivity.getContext(activity)).length() > 0 && PrefUtils.getUdbAccessToken(BroadcastBeanActivity.getContext(activity)).length() > 0) {
                    Intent intent = new Intent(BroadcastBeanActivity.getContext(activity), BroadcastPublishedActivity.class);
                    // Request code 110 lets the activity tell a return from the publish screen
                    // apart from a return from login, which uses 0.
                    activity.startActivityForResult(intent, 110);
                } else {
                    CommonHelper.display(BroadcastBeanActivity.getContext(activity), "请先登录");
                    Intent intent = new Intent(BroadcastBeanActivity.getContext(activity), UdbLoginActivity.class);
                    activity.startActivityForResult(intent, 0);
                    ReportDataUtil.onEvent(BroadcastBeanActivity.getContext(activity), "login_ui", null);
                }
                break;
            case R.id.share:
                if (PrefUtils.getPassPort(BroadcastBeanActivity.getContext(activity)).length() > 0 && PrefUtils.getUdbAccessToken(BroadcastBeanActivity.getContext(activity)).length() > 0) {
                    // The share panel toggles. A visible panel is hidden. A panel in any other
                    // state first gets setData and is then made visible.
                    if (activity.layout.getVisibility() == View.VISIBLE) {
                        activity.layout.setVisibility(View.GONE);
                    } else {
                        activity.setData();
                        activity.layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    CommonHelper.display(BroadcastBeanActivity.getContext(activity), "请先登录");
                    Intent intent = new Intent(BroadcastBeanActivity.getContext(activity), UdbLoginActivity.class);
                    activity.startActivityForResult(intent, 0);
                    ReportDataUtil.onEvent(BroadcastBeanActivity.getContext(activity), "login_ui", null);
                }
                break;
        }
    }
}
