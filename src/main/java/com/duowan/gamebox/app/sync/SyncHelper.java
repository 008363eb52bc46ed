/*
 * Pulls content from the REST server into the app's content provider, and pushes feedback text and
 * log files back to the server. performSync picks one fetcher by a sync-type flag and collects
 * that fetcher's ContentProviderOperation list into one batch. It applies the batch under a single
 * provider authority, and only while a network connection is present; the boolean result tells the
 * caller whether the batch was applied. Both performSyncFeedback overloads post to the same
 * feedback endpoint. One sends a caller-supplied string; the other wraps a log file's text in a
 * MobileFeedback JSON body and deletes the file once the server replies with code "200".
 */
package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.duowan.gamebox.app.model.LogReportEntityRespone;
import com.duowan.gamebox.app.model.MobileFeedback;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.util.EncodingUtils;

public class SyncHelper {
	private static final String TAG = LogUtils.makeLogTag(SyncHelper.class);

	/**
	 * Flags are plain sequential ints (1 to 9), not bit masks, and are matched with == in
	 * performSync. Top recommends are fetched inside the home-recommends branch rather than
	 * through FLAG_SYNC_TOP_RECOMMENDS.
	 */
	public final static int FLAG_SYNC_TOP_RECOMMENDS = 0x0001;
	public final static int FLAG_SYNC_HOME_RECOMMENDS = 0x0002;
	public final static int FLAG_SYNC_CATEGORY = 0x0003;
	public final static int FLAG_SYNC_TAGS = 0x0004;
	public final static int FLAG_SYNC_SEARCH_RECOMMENDS = 0x0005;
	public final static int FLAG_SYNC_CHANNEL_RECOMMENDS = 0x0006;
	public final static int FLAG_SYNC_TABS = 0x0007;
	public final static int FLAG_SYNC_CATEGORY_TAGS = 0x0008;
	public final static int FLAG_SYNC_MORE_ACTIVITY = 0x0009;

	/**
	 * Authority passed to every applyBatch call; the ContentResolver uses this string to find the
	 * provider that runs the operations.
	 */
	private static final String CONTENT_AUTHORITY = "com.duowan.gamebox.app.gameboxDataProvider";

	private Context mContext;

	public SyncHelper(Context context) {
		mContext = context;
	}

	/**
	 * Posts the feedback text as given. Any exception from the post is logged, not rethrown, and
	 * gives false.
	 */
	public boolean performSyncFeedback(String feedback) {
		boolean success = true;
		String json = "";

		try {
			json = GameBoxRestClient.post("/rest/gamebox/feedback/add",
					PrefUtils.getAccessToken(mContext), feedback);
		} catch (Exception e) {
			success = false;
			LogUtils.LOGI(TAG,String.valueOf(e.getMessage()));
		}
		return success;
	}

	/**
	 * Reads the file at filePath as UTF-8 text and posts it as feedback; if the file does not
	 * exist, nothing is sent. The file is deleted only when the reply parses and its meta code is
	 * "200", so any other reply leaves the file in place for a later REPORT_LOG intent. Exceptions
	 * from reading, posting or parsing are logged and swallowed, and the caller gets no result.
	 */
	public void performSyncFeedback(String filePath, boolean isDeleteLog) {
		try {
            File reportFile = new File(filePath);
            if(reportFile.exists()) {
                FileInputStream in = new FileInputStream(filePath);
                // The whole file goes into one buffer sized by available() and filled by a single
                // read call.
                int length = in.available();
                byte [] buffer = new byte[length];
                in.read(buffer);
                String logText = EncodingUtils.getString(buffer, "UTF-8");
                in.close();

                MobileFeedback feedback = new MobileFeedback();
                // The fixed device UUID tags this post as a log report. Contact info is the
                // current time, formatted by TimeUtils.YYYYMMDDHHMMSS, joined to the device name
                // with an underscore.
                feedback.setDeviceUUID("reportFileLog");
                feedback.setFeedback(logText);
                feedback.setContactInfo(TimeUtils.YYYYMMDDHHMMSS.format(new Date()) + "_" + PrefUtils.getDeviceName());
                Gson gson = new Gson();
                String json = GameBoxRestClient.post("/rest/gamebox/feedback/add",
                        PrefUtils.getAccessToken(mContext), gson.toJson(feedback));

                // Parsing is attempted only on a non-empty reply; a null or empty reply skips
                // deletion.
                if (filePath.length() > 0 && null != json && json.length() > 0) {
                    LogReportEntityRespone logRespone = gson.fromJson(json,new TypeToken<LogReportEntityRespone>(){}.getType());
                    // The code is compared as a string. A reply whose meta has no code throws
                    // NullPointerException here; the outer catch logs it and the file stays.
                    if (logRespone != null && logRespone.getMeta() != null && logRespone.getMeta().getCode().equals("200")) {
                        if (reportFile.exists()) {
                            reportFile.delete();
                        }
                    }
                }
            }
		} catch (Exception e) {
			LogUtils.LOGI(TAG,String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Runs at most one branch, chosen by syncType. lastId and pageSize are used only by the home
	 * and channel branches, and pid only by the channel branch. Because each condition is
	 * "syncType == X && isOnline()", connectivity is checked only for the matching flag. Returns
	 * true only when the fetch and applyBatch finish without an exception. It returns false when
	 * offline, for an unmatched flag, or on any exception. A fetcher that returns an empty list on
	 * failure, as TagsFetcher does, still gives true.
	 */
	public boolean performSync(String pid,int syncType,int lastId,int pageSize) {
		boolean success = false;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
		int localVersion = sp.getInt("local_data_version", 0);

		ContentResolver resolver = mContext.getContentResolver();
		// One batch per call, so the deletes and inserts a fetcher produces reach the provider in
		// a single applyBatch call, in list order.
		ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

		LogUtils.LOGI(TAG, "Performing sync");
		// 首页推介
		if (syncType == FLAG_SYNC_HOME_RECOMMENDS && isOnline()) {

			try {
				final long startRemoteQuery = System.currentTimeMillis();
				LogUtils.LOGI(TAG, "Remote syncing home recommends");
				// Top-recommends operations go into the batch first, so they are applied before
				// the home-recommends operations that follow.
				TopRecommendsFetcher topRecommendsFetcher = new TopRecommendsFetcher(mContext);
				batch.addAll(topRecommendsFetcher.fetchAndParse());

				HomeRecommendsFetcher homeRecommendsFetcher = new HomeRecommendsFetcher(mContext);
				ArrayList<ContentProviderOperation> homeRecommendsOperations = homeRecommendsFetcher.fetchAndParse(lastId,pageSize);
				if(homeRecommendsOperations.size() > 0) {
					batch.addAll(homeRecommendsOperations);
				}

				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync Home Recommends complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not Home Recommends", e);
			}
		}
		// 分类信息
		else if (syncType == FLAG_SYNC_CATEGORY && isOnline()) {
			try {
				final long startRemoteQuery = System.currentTimeMillis();
				LogUtils.LOGI(TAG, "Remote syncing category");
				CategoryFetcher categoryFetcher = new CategoryFetcher(mContext);
				batch.addAll(categoryFetcher.fetchAndParse());

				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync Category complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not CategoryFetcher", e);
			}
		}
		// tags
		else if (syncType == FLAG_SYNC_TAGS && isOnline()) {
			try {
				final long startRemoteQuery = System.currentTimeMillis();
				LogUtils.LOGI(TAG, "Remote syncing tags recommends");
				TagsFetcher tagsFetcher = new TagsFetcher(mContext);

				batch.addAll(tagsFetcher.fetchAndParse());

				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync Tags complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not TagsFetcher ", e);
			}
		}
		// 搜索推荐
		else if (syncType == FLAG_SYNC_SEARCH_RECOMMENDS && isOnline()) {
			try {
				LogUtils.LOGI(TAG, "Remote syncing search recommends");
				SearchRecommendsFetcher searchRecommendsFetcher = new SearchRecommendsFetcher(mContext);
				batch.addAll(searchRecommendsFetcher.fetchAndParse());
				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync search recommends complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not SearchRecommendsFetcher", e);
			}
		}
		// 频道的推介
		else if (syncType == FLAG_SYNC_CHANNEL_RECOMMENDS && isOnline()) {

			try {
				LogUtils.LOGI(TAG, "Remote syncing search recommends");
				ChannelRecommandsFetcher channelRecommandsFetcher = new ChannelRecommandsFetcher(
						mContext);
				// Channel recommends are the only fetch that takes the pid as well as the paging
				// values.
				batch.addAll(channelRecommandsFetcher.fetchAndParse(pid, lastId, pageSize));
				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync search recommends complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not SearchRecommendsFetcher", e);
			}
		}
		// 首页的tabs信息
		else if (syncType == FLAG_SYNC_TABS && isOnline()) {

			try {
				LogUtils.LOGI(TAG, "Remote syncing home tabs");
				HomeTabsFetcher homeTabsFetcher = new HomeTabsFetcher(mContext);
				batch.addAll(homeTabsFetcher.fetchAndParse());
				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync search home tabs complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not home HomeTabsFetcher", e);
			}
		}
		// 分类tag
		else if (syncType == FLAG_SYNC_CATEGORY_TAGS && isOnline()) {
			try {
				LogUtils.LOGI(TAG, "Remote syncing category tags");
				CategoryTagsFetcher categoryTagsFetcher = new CategoryTagsFetcher(
						mContext);
				batch.addAll(categoryTagsFetcher.fetchAndParse());
				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync search category tags complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not CategoryTagsFetcher tags", e);
			}
		}
		// 更多活动
		else if (syncType == FLAG_SYNC_MORE_ACTIVITY && isOnline()) {
			try {
				LogUtils.LOGI(TAG, "Remote syncing more activity");
				MoreActivityFetcher moreActivityFetcher = new MoreActivityFetcher(mContext);
				batch.addAll(moreActivityFetcher.fetchAndParse());
				resolver.applyBatch(CONTENT_AUTHORITY, batch);
				success = true;
				LogUtils.LOGI(TAG, "Sync search more activity complete");
			} catch (Exception e) {
				LogUtils.LOGI(TAG, "can not home more activity Fetcher", e);
			}
		}

		return success;
	}

	/**
	 * True when an active network exists and is connected or connecting; a missing active network
	 * (null) gives false.
	 */
	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo()
				.isConnectedOrConnecting());
	}

}
