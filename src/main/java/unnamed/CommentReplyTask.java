/*
 * Posts a reply comment off the main thread and hands the parsed reply to a callback.
 * doInBackground turns the CommentEntity into JSON with Gson and sends it to the reply endpoint
 * built from the activity's gameId and the uuid, with the stored UDB access token. onPostExecute
 * then passes the result, or null on any failure, to the RCallBack on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.duowan.gamebox.app.activities.CommentListActivity;
import com.duowan.gamebox.app.model.ComemtResultEntityResponse;
import com.duowan.gamebox.app.model.CommentEntity;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.RCallBack;
import com.google.gson.Gson;

import java.io.IOException;

public class CommentReplyTask extends AsyncTask<Object, Integer, CommentsListEntity> {

	/** CommentListActivity初始化变量 */
	final CommentListActivity activity;

	/** comment entry. */
	private CommentEntity entry;

	/** uuid. */
	private String uuid;

	/** AsyncTask结束后调用的回调函数 */
	private RCallBack callback;

	/**
	 * 构造方法。
	 * 
	 * @param commentListActivity 参数。
	 * @param string 参数。
	 * @param commentEntity 参数。
	 * @param callback2 参数。
	 */
	public CommentReplyTask(final CommentListActivity commentListActivity, final String string,
			final CommentEntity commentEntity, final RCallBack callback2) {
		this.activity = commentListActivity;
		this.entry = commentEntity;
		this.uuid = string;
		this.callback = callback2;
	}

	@Override
	protected CommentsListEntity doInBackground(final Object... params) {
		return submitComment(params);
	}

	@Override
	protected void onPostExecute(final CommentsListEntity result) {
		deliverResult(result);
	}

	/**
	 * 回复评论
	 * 
	 * @param params 参数。
	 * @return CommentsListEntity 评论信息。
	 */
	protected CommentsListEntity submitComment(final Object... params) {
		try {
			final Gson gson = new Gson();
			final String jsonBody = gson.toJson(entry);
			String response = null;
			// A null or blank uuid skips the request, so response stays null and the task yields
			// null without any network call.
			if ((uuid != null) && (uuid.trim().length() > 0)) {
				// For example, gameId "g1" and uuid "u1" give the path
				// /rest/gamebox/comments/reply/g1/u1.
				response = GameBoxRestClient.postComment("/rest/gamebox/comments/reply/{gameid}/{uuid}"
						.replace("{gameid}", activity.gameId)
						.replace("{uuid}", uuid),
						PrefUtils.getUdbAccessToken(activity.activity), jsonBody);
			}
			// A null or empty response falls through to the log line and returns null.
			if ((response != null) && (response.length() > 0)) {
				final ComemtResultEntityResponse commentsEntity = gson.fromJson(response,
						new CommentReplyTypeToken(this).getType());
				// The meta code must equal the string "200"; any other code yields null.
				if (!commentsEntity.getMeta().getCode().equals("200")) {
					return null;
				}
				if (commentsEntity == null) {
					throw new IOException("comment list was null.");
				}
				// A successful response with null data also ends at the log line and returns null.
				if (commentsEntity.getData() != null) {
					return commentsEntity.getData();
				}
			}
			// Reached only when no data came back; returns and exceptions skip this log.
			Log.i("GamenDetailAcitity", "replay comment back" + response);
		} catch (Exception e) {
			// Any exception, including a Gson parse failure, ends as a null result.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 回复评论的回调函数
	 * 
	 * @param entity 评论信息初始化变量
	 */
	protected void deliverResult(final CommentsListEntity entity) {
		super.onPostExecute(entity);
		// The callback is optional, and a null entity is how it learns the reply failed.
		if (callback != null) {
			callback.execute(entity);
		}
	}
}
