/*
 * Fetches one page of channel recommendations from the game search REST endpoint and turns it into
 * a list of ContentProviderOperations for the ChannelRecommends table, which the caller applies as
 * a batch. fetchAndParse sends the request with the stored access token and parses the JSON with
 * Gson. It copies the server's page count and page index into fields that callers read through the
 * getters after the call. When the first page returns rows, the batch begins with a delete of the
 * whole table, so a refresh replaces the cached rows and later pages add to them.
 */
package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema.ChannelRecommends;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.model.HomeRecommendsEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.Lists;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 专区推荐内容抓取解析
 *
 */
public class ChannelRecommandsFetcher {
	private static final String TAG = LogUtils.makeLogTag(HomeRecommendsFetcher.class);

	/**
	 * Used only to read the access token sent with the request.
	 */
	private Context mContext;
	private boolean mDeleteOld = true;

	public int getPageNumber() {
		return pageNumber;
	}

	private int pageNumber;
	/**
	 * pageCount and pageIndex are overwritten from the response meta on each fetch that returns
	 * data; a failed fetch leaves them at their previous values.
	 */
	private int pageCount;
	private int pageIndex;

	public ChannelRecommandsFetcher(Context mContext) {
		this.mContext = mContext;
	}

	public ChannelRecommandsFetcher(Context mContext, boolean del) {
		this.mContext = mContext;
		this.mDeleteOld = del;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * An empty list means either a network or parse failure or a page with no usable items. The
	 * type argument is URL-encoded as UTF-8 and sent as the search key, while the search type is
	 * always container and the sort always auto. For example, pageNumber 2 and pageSize 20 add
	 * "&pagesize=20&pagenumber=2" to the request.
	 */
	public ArrayList<ContentProviderOperation> fetchAndParse(String type, int pageNumber, int pageSize) {
		ArrayList<ContentProviderOperation> batchOperations = Lists.newArrayList();
		HomeRecommendsEntityResponse response;
		try {
			String url = "/rest/gamebox/game/search?key=" + URLEncoder.encode(type, "UTF-8") + "&type=" + "container" + "&sort=" + "auto" + "&pagesize=" + String.valueOf(pageSize) + "&pagenumber=" + String.valueOf(pageNumber);
			String json = GameBoxRestClient.get(url, PrefUtils.getAccessToken(mContext));
			LogUtils.LOGE(TAG, json);
			Gson gson = new Gson();
			Type collectionType = new TypeToken<HomeRecommendsEntityResponse>() {
			}.getType();
			response = gson.fromJson(json, collectionType);
			// A null Gson result, as an empty body gives, is turned into an IOException so it
			// takes the same log-and-return-empty path.
			if (response == null) {
				throw new IOException("ChannelRecommends list was null.");
			}
		} catch (IOException e) {
			LogUtils.LOGE(TAG, "Error fetching ChannelRecommends", e);
			return batchOperations;
		} catch (JsonParseException e) {
			LogUtils.LOGE(TAG, "Error parsing ChannelRecommends", e);
			return batchOperations;
		}
		LogUtils.LOGI(TAG, "Updating ChannelRecommends data");
		if (response != null && response.getData() != null) {
			// The delete is added only when page 1 has at least one item, so an empty first page
			// keeps the old cache. For example, page 1 with 10 items gives one delete followed by
			// up to 10 inserts in a single batch, while page 2 gives only inserts.
			if (pageNumber == 1 && response.getData().size() > 0) {
				// 删除之前的缓存
				batchOperations.add(ContentProviderOperation.newDelete(ChannelRecommends.CONTENT_URI).build());
			}
			StringBuilder sb = new StringBuilder();
			// The paging meta is stored before the rows are converted, and callers read it back
			// through getPageCount and getPageIndex.
			setPageCount(response.getMeta().getPageCount());
			setPageIndex(response.getMeta().getPageIndex());
			for (HomeRecommendsEntity state : response.getData()) {
				// Items lacking an image URL, meta or recommend type are skipped without logging,
				// so the batch can hold fewer inserts than the page had items.
				if (state.getImgUrl() != null && state.getMeta() != null && state.getRecommendType() != null) {
					batchOperations.add(ContentProviderOperation.newInsert(ChannelRecommends.CONTENT_URI)
							.withValue("recommend_id",
									state.getRecommendId()==null?state.getSeqNo():state.getRecommendId())// 新增游戏列表位置序列号(非游戏没有游戏ID，保存请求传过来的序列号)
							.withValue("recommend_date", state.getRecommendDate())
							.withValue("recommend_type", state.getRecommendType())
							.withValue("recommend_desc", state.getRecommendDesc())
							.withValue("recommend_contents", state.getRecommendContents())
							.withValue("recommend_title", state.getRecommendTitle())
							.withValue("recommend_desc_type", state.getRecommendDescType())
							.withValue("apk_url", state.getApkUrl())
							.withValue("button_text", state.getButtonText())
							.withValue("download_count", state.getDownloadCount())
							.withValue("rate_score", state.getRateScore())
							.withValue("company_name", state.getCompanyName())
							.withValue("game_size", state.getGameSize())
							.withValue("game_type", state.getGameType())
							.withValue("img_url", state.getImgUrl())
							.withValue("seq_no", state.getSeqNo())
							.withValue("meta", state.getMeta())
							.withValue("package_name", state.getPackageName()).build());
				}
			}
		}
		return batchOperations;
	}

	/**
	 * Appends s only when it is neither null nor empty.
	 */
	private static void appendIfNotEmpty(StringBuilder sb, String s) {
		if (!TextUtils.isEmpty(s)) {
			sb.append(s);
		}
	}

}
