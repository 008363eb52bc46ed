/*
 * Posts a comment or a reply to the game's comments service off the main thread and hands the
 * parsed comment list back on the main thread. doInBackground serializes the entity with Gson,
 * picks the reply or add endpoint by replyId, and parses the answer. onPostExecute then passes the
 * result, possibly null, to the callback or, when there is none, to the comments fragment with the
 * stored rate. As with any AsyncTask, each instance can execute only once.
 */
package unnamed;

import android.os.AsyncTask;

import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.fragments.GameDetailComments;
import com.duowan.gamebox.app.model.ComemtResultEntityResponse;
import com.duowan.gamebox.app.model.CommentEntity;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.RCallBack;
import com.google.gson.Gson;

import java.io.IOException;

public class CommentPostTask extends AsyncTask<Object, Void, CommentsListEntity> {

    private RCallBack callback;

    private CommentEntity comment;

    /**
     * Star rating forwarded to the comments fragment refresh; the reply path passes 0.
     */
    private int rate;

    private String replyId;

    final GameDetailActivity activity;

    @Override
    protected CommentsListEntity doInBackground(Object... params) {
        // params are not used; all input comes from the constructor fields.
        return requestComment(params);
    }


    @Override
    protected void onPostExecute(CommentsListEntity cel) {
        deliverResult(cel);
    }

    public CommentPostTask(GameDetailActivity activity, String replyId, RCallBack callback, CommentEntity comment, int rate) {
        this.activity = activity;
        this.callback = callback;
        this.comment = comment;
        this.replyId = replyId;
        this.rate = rate;
    }

    protected CommentsListEntity requestComment(Object... params) {
        try {

            Gson gson = new Gson();
            String postBody = gson.toJson(comment);
            String resultString = "";
            // A non-blank replyId selects the reply endpoint; null, "" or "   " all fall through
            // to the add endpoint.
            if (replyId != null && replyId.trim().length() > 0) {
                // Both path placeholders are replaced literally with the game id and reply id, and
                // the stored access token is sent with the body.
                resultString = GameBoxRestClient.postComment("/rest/gamebox/comments/reply/{gameid}/{uuid}".replace("{gameid}", activity.gameId).replace("{uuid}", replyId), PrefUtils.getUdbAccessToken(activity.context), postBody);
            } else {
                resultString = GameBoxRestClient.postComment("/rest/gamebox/comments/add/{gameid}".replace("{gameid}", activity.gameId), PrefUtils.getUdbAccessToken(activity.context), postBody);
            }

            // An empty response skips parsing and returns null.
            if (resultString.length() > 0) {
                ComemtResultEntityResponse returnComment = gson.fromJson(resultString, new ResponseTypeToken(this).getType());
                // Any meta code other than the string "200" yields null, so the receiver sees the
                // same value as for a network failure.
                if (!returnComment.getMeta().getCode().equals("200")) {
                    return null;
                }
                if (returnComment == null) {
                    throw new IOException("comment list was null.");
                }
                if (returnComment.getData() != null) {
                    return returnComment.getData();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void deliverResult(CommentsListEntity data) {
        super.onPostExecute(data);
        // A supplied callback takes precedence; the comments fragment is refreshed only when no
        // callback was given.
        if (callback != null) {
            callback.execute(data);
        } else {
            GameDetailComments gdf = (GameDetailComments) activity.commentsFragment;
            if (gdf != null) {
                gdf.reflashData(data, rate);

            }
        }
    }
}
