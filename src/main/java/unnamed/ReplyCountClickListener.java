/*
 * Handles a tap on a comment row. If the count stored in replyCountView's tag is above one, it
 * opens the comment list screen with the game id and this comment; otherwise it shows a long toast
 * saying there are no more replies.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.duowan.gamebox.app.activities.CommentListActivity;
import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.model.CommentsListEntity;

class ReplyCountClickListener implements View.OnClickListener {
   final CommentItemBinder holder;
   final CommentsListEntity entity;

   ReplyCountClickListener(CommentItemBinder holder, CommentsListEntity entity) {
      this.holder = holder;
      this.entity = entity;
   }


   public void onClick(View v) {
      // The tag is written by CommentItemBinder.bind: 0, or the reply count when there are two or
      // more replies.
      int replyCount = Integer.valueOf(holder.replyCountView.getTag().toString());
      if (replyCount > 1) {
         Intent intent = new Intent(holder.adapter.comments.detailActivity, CommentListActivity.class);
         intent.putExtra("gameid", GameDetailComments.getGameId(holder.adapter.comments));
         intent.putExtra("CommentsListEntity", entity);
         holder.adapter.comments.startActivity(intent);
      } else {
         Toast.makeText(holder.adapter.comments.detailActivity, "暂无更多的回复", Toast.LENGTH_LONG).show();
      }

   }
}
