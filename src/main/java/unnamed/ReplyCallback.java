/*
 * Applies a posted reply to the comment list. data[0] is expected to be the new reply: it is
 * placed ahead of the comment's earlier replies, the entry at the stored position gets the new
 * list, and the adapter is told to redraw. When data is non-null the dialog is dismissed
 * afterwards, and any exception first shows a failure toast.
 */
package unnamed;

import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.RCallBack;

import java.util.ArrayList;
import java.util.List;

class ReplyCallback implements RCallBack {
   final ReplyButtonClickListener listener;

   ReplyCallback(ReplyButtonClickListener listener) {
      this.listener = listener;
   }


   public void execute(Object... data) {
      if (data != null) {
         try {
            List<CommentsListEntity> list = new ArrayList();
            CommentsListEntity entity1 = (CommentsListEntity) data[0];
            if (entity1 != null) {
               list.add(0, entity1);
               list.addAll(listener.replies);
               CommentsListEntity entity = GameDetailComments.getCommentList(listener.holder.adapter.comments).get(listener.position);
               entity.setReplies(list);
               // Removing and re-adding at the same index keeps the entry in its slot. The list
               // must still hold that position, or the get above throws and the failure path runs.
               GameDetailComments.getCommentList(listener.holder.adapter.comments).remove(listener.position);
               GameDetailComments.getCommentList(listener.holder.adapter.comments).add(listener.position, entity);
               listener.holder.adapter.notifyDataSetChanged();
            }

            listener.holder.adapter.comments.detailActivity.dimissDialog();
         } catch (Exception e) {
            CommonHelper.display(listener.holder.adapter.comments.detailActivity, "回复失败，请稍后再试");
            listener.holder.adapter.comments.detailActivity.dimissDialog();
            e.printStackTrace();
         }

      }
   }
}
