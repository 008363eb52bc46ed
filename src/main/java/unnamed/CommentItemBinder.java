/*
 * Fills one row of the comment list and wires its two click targets. bind writes the author, text,
 * date, device and rating into the view fields, which must all be set before it is called. It then
 * shows a coloured preview of the first reply and the reply count. A tap on the whole row goes to
 * ReplyCountClickListener, which reads the count stored in replyCountView's tag. The reply button
 * goes to ReplyButtonClickListener, which carries the row position so the list entry can be
 * updated after a reply.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.model.CommentsListEntity;

import java.util.List;

class CommentItemBinder {
   final CommentsAdapter adapter;
   TextView userNameView;
   TextView dateView;
   TextView commentView;
   TextView deviceView;
   RatingBar ratingBar;
   Button replyButton;
   TextView replyPreviewView;
   TextView replyCountView;
   LinearLayout replyContainer;

   CommentItemBinder(final CommentsAdapter adapter) {
      this.adapter = adapter;
   }

   public void bind(CommentsListEntity entity, final int position, View view) {
      userNameView.setText(entity.getUserName());
      commentView.setText(entity.getComments());
      dateView.setText(entity.getDate());
      deviceView.setText("(来自" + entity.getDevicesType() + ")");
      if (entity.getRate() != null) {
         // The rate arrives as text, so a value Float.valueOf cannot parse throws out of bind. A
         // null rate leaves the bar showing whatever it held before.
         ratingBar.setRating(Float.valueOf(entity.getRate()));
      }

      final List<CommentsListEntity> replies = entity.getReplies();
      // The tag is reset to 0 on every bind and raised to the reply count only when there are two
      // or more replies, so ReplyCountClickListener opens the full list only in that case. For
      // example, a comment with exactly one reply keeps the tag at 0.
      replyCountView.setTag(0);
      if (replies != null && replies.size() > 0) {
         replyContainer.setVisibility(View.VISIBLE);
         replyButton.setText(String.format(adapter.comments.detailActivity.getString(R.string.text_reply_space), replies.size()));
         CommentsListEntity reply = replies.get(0);
         String html = "<html><font color=\"#1C86EE\">" + reply.getUserName() + ":</font><font color=\"#2d2f33\">" + reply.getComments() + "</font></html>";
         replyPreviewView.setText(Html.fromHtml(html));
         if (replies.size() > 1) {
            replyCountView.setText(String.format(adapter.comments.detailActivity.getString(R.string.text_show_all), replies.size()));
            replyCountView.setVisibility(View.VISIBLE);
            replyCountView.setTag(replies.size());
         } else {
            replyCountView.setVisibility(View.GONE);
         }
      } else {
         replyContainer.setVisibility(View.GONE);
         replyButton.setText(String.format(adapter.comments.detailActivity.getString(R.string.text_reply_space), 0));
      }

      view.setOnClickListener(new ReplyCountClickListener(this, entity));

      replyButton.setOnClickListener(new ReplyButtonClickListener(this, entity, replies, position));
   }
}
