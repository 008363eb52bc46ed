/*
 * Opens the reply input for one comment, identified by its uuid, and gives it a ReplyCallback that
 * points back to this listener. The listener keeps the comment's existing replies and its row
 * position so the callback can rebuild that list entry.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.model.CommentsListEntity;

import java.util.List;

class ReplyButtonClickListener implements View.OnClickListener {
   final CommentItemBinder holder;
   final CommentsListEntity entity;
   final List replies;
   final int position;

   ReplyButtonClickListener(CommentItemBinder holder, CommentsListEntity entity, List replies, int position) {
      this.holder = holder;
      this.entity = entity;
      this.replies = replies;
      this.position = position;
   }

   public void onClick(View v) {
      holder.adapter.comments.detailActivity.showReplayView(entity.getUuid(), new ReplyCallback(this));
   }
}
