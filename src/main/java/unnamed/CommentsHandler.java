/*
 * Runs after a new comment is posted. Message 100 carries the CommentsListEntity in obj and its
 * star score in arg1. The handler raises the matching per-star counter in the fragment's
 * CommentStart and the comment total, then passes both to setStart. It then inserts the comment at
 * the top of the list, refreshes the adapter and dismisses the activity's dialog. Other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.model.CommentStart;
import com.duowan.gamebox.app.model.CommentsListEntity;

public class CommentsHandler extends Handler {
    final GameDetailComments comments;

    public CommentsHandler(GameDetailComments gameDetailComments) {
        this.comments = gameDetailComments;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any exception, such as a counter that cannot be parsed, is printed, and the remaining
        // steps are skipped.
        try {
            if (msg.what == 100) {
                CommentsListEntity entity = (CommentsListEntity) msg.obj;
                int score = msg.arg1;
                comments.loadingLayout.setVisibility(View.GONE);
                // The counters are created on first use when no summary was loaded.
                if (comments.commentStart == null) {
                    comments.commentStart = new CommentStart();
                }
                // Counters are stored as strings, so each one is parsed, incremented and written
                // back; for example, score 4 with R4 "7" becomes "8". A score outside 1 to 5
                // changes no counter but still raises the total.
                switch (score) {
                    case 1:
                        int r1 = Integer.valueOf(comments.commentStart.getR1()).intValue();
                        comments.commentStart.setR1(++r1 + "");
                        break;
                    case 2:
                        int r2 = Integer.valueOf(comments.commentStart.getR2()).intValue();
                        comments.commentStart.setR2(++r2 + "");
                        break;
                    case 3:
                        int r3 = Integer.valueOf(comments.commentStart.getR3()).intValue();
                        comments.commentStart.setR3(++r3 + "");
                        break;
                    case 4:
                        int r4 = Integer.valueOf(comments.commentStart.getR4()).intValue();
                        comments.commentStart.setR4(++r4 + "");
                        break;
                    case 5:
                        int r5 = Integer.valueOf(comments.commentStart.getR5()).intValue();
                        comments.commentStart.setR5(++r5 + "");
                        break;
                }
                comments.commentTotal++;
                comments.setStart(comments.commentStart, comments.commentTotal);
                GameDetailComments.getCommentList(comments).add(0, entity);// 将新的评论插入到表头
                comments.commentAdapter.notifyDataSetChanged();
                comments.detailActivity.dimissDialog();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
