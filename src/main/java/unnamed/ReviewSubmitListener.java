/*
 * Receives the text and rating from the review dialog and posts them as a new comment through
 * CommentPostTask, at most once per 20 seconds per activity. Posting with no reply id and no
 * callback means the add endpoint is used and the comments fragment is refreshed with the rating.
 */
package unnamed;

import android.widget.Toast;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.dialog.ReviewDialog;
import com.duowan.gamebox.app.model.CommentEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.TimeUtils;

public class ReviewSubmitListener implements ReviewDialog.onExecListener {

    final GameDetailActivity activity;

    /**
     * Instantiates a new review submit listener.
     */
    public ReviewSubmitListener(GameDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void execSomething(Object... params) {
        activity.progressDialog("正在回复中。。。");

        try {
            // Expects exactly two parameters, comment text then rating; any other count posts
            // nothing.
            if (params != null && params.length == 2) {
                String comment = params[0].toString();
                String rate = params[1].toString();
                // Throttles by the activity's last post time. If the last post was at 100000 ms
                // and now is 115000, the gap of 15000 is within 20000, so the post is refused. At
                // 121000 the gap of 21000 is accepted.
                if (System.currentTimeMillis() - activity.lastCommentTime <= 20000) {
                    activity.dimissDialog();
                    Toast.makeText(activity.context, "评论太快，请20秒后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timestamp is updated before the task starts, so the 20-second window begins
                // even if the post later fails.
                activity.lastCommentTime = System.currentTimeMillis();
                CommentEntity ce = new CommentEntity();
                ce.setGameId(activity.gameId);
                ce.setUserName(PrefUtils.getNickName(activity.context));
                ce.setComments(comment);
                ce.setDate(TimeUtils.formatTime(System.currentTimeMillis()));
                ce.setRate(rate);
                ce.setDevicesType(PrefUtils.getDeviceName());
                ce.setUid(PrefUtils.getYYUid(activity.context) + "");
                // The rating string is parsed as an integer here; a NumberFormatException is
                // caught below and only logged.
                new CommentPostTask(activity, null, null, ce, Integer.valueOf(rate)).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
