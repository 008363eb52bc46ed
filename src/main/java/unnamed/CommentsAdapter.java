/*
 * List adapter for a game's comments that reads every row from the list held by the
 * GameDetailComments fragment, using its static getCommentList accessor. The adapter keeps no
 * copy, so changes show once notifyDataSetChanged is called. getView inflates a comment_list_item
 * row, caches its child views in a CommentItemBinder stored as the view tag, and hands the entity,
 * position and row to that binder.
 */
package unnamed;

import com.duowan.gamebox.app.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.model.CommentsListEntity;

public class CommentsAdapter extends BaseAdapter {
    final GameDetailComments comments;

    public CommentsAdapter(GameDetailComments gameDetailComments) {
        this.comments = gameDetailComments;
    }

    @Override
    public Object getItem(int position) {
        return getComment(position);
    }

    @Override
    public int getCount() {
        // The count and the items both come from the fragment's list on each call, so a comment
        // inserted at index 0 shifts every position by one.
        return GameDetailComments.getCommentList(comments).size();
    }

    public CommentsListEntity getComment(int position) {
        return GameDetailComments.getCommentList(comments).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommentItemBinder itemBinder = null;
        // Only a new row pays for inflation and the findViewById lookups. A recycled row gets its
        // binder back from the tag set below.
        if (view == null) {
            view = LayoutInflater.from(comments.detailActivity).inflate(
                    R.layout.comment_list_item, null);

            itemBinder = new CommentItemBinder(this);
            itemBinder.commentView = (TextView) view.findViewById(R.id.comment_view_text_comment);
            itemBinder.dateView = (TextView) view.findViewById(R.id.comment_view_text_time);
            itemBinder.replyPreviewView = (TextView) view
                    .findViewById(R.id.comment_view_text_reply_preview);
            itemBinder.replyCountView = (TextView) view
                    .findViewById(R.id.comment_view_text_reply_count);
            itemBinder.userNameView = (TextView) view.findViewById(R.id.comment_view_text_user);
            itemBinder.ratingBar = (RatingBar) view.findViewById(R.id.comment_view_rating_bar);
            itemBinder.replyButton = (Button) view.findViewById(R.id.comment_view_button_reply);
            itemBinder.replyContainer = (LinearLayout) view
                    .findViewById(R.id.comment_view_layout_reply_container);
            itemBinder.deviceView = (TextView) view.findViewById(R.id.comment_view_text_device);

            view.setTag(itemBinder);
        } else {
            itemBinder = (CommentItemBinder) view.getTag();
        }

        CommentsListEntity entity = getComment(position);
        // A null entry leaves a recycled row showing whatever it was last bound to.
        if (entity != null) {
            itemBinder.bind(entity, position, view);
        }

        return view;
    }
}
