/*
 * Validates the reply text typed on the detail screen, resets the reply panel and starts a
 * CommentPostTask carrying a new comment entity. replyId and callback are passed through
 * unchanged, so they decide the endpoint and who receives the result.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.model.CommentEntity;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.RCallBack;

public class CommentSubmitClickListener implements View.OnClickListener {

    final GameDetailActivity activity;

    final RCallBack callback;

    final String replyId;

    /**
     * Instantiates a new comment submit click listener.
     */
    public CommentSubmitClickListener(GameDetailActivity activity, String replyId, RCallBack callback) {
        this.activity = activity;
        this.replyId = replyId;
        this.callback = callback;
    }


	/*
	 * (non-Javadoc)
	 *
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */

    @Override
    public void onClick(View v) {
        String replyContent = activity.replyInput.getText().toString();
        // Blank input only dismisses the dialog and shows a toast; the text field is left as it is
        // and nothing is posted.
        if (replyContent == null || replyContent.trim().length() == 0) {
            activity.dimissDialog();
            Toast.makeText(activity.context, "回复内容不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // The panel is closed and replyOpen cleared before posting, the same state
        // TouchDismissListener leaves on an outside touch.
        activity.replyInput.setText("");
        activity.replyPanel.setVisibility(View.GONE);
        activity.progressDialog("正在回复中。。。");
        activity.replyOpen = false;
        CommentEntity ce = new CommentEntity();
        ce.setGameId(activity.gameId);
        ce.setUserName(PrefUtils.getPassPort(activity.context));
        ce.setComments(replyContent);
        ce.setDevicesType(PrefUtils.getDeviceName());
        // Rate 0 is passed because a reply carries no rating.
        new CommentPostTask(activity, replyId, callback, ce, 0).execute();
    }

}
