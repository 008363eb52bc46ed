/*
 * Fetches recommendation pages from the server and turns them into ContentProviderOperations for
 * the HomeRecommends table. Each inserted row is tagged with a cache key in its key column, so
 * several lists can share the table. The first fetchAndParse loads the home list by lastId and
 * page size under a fixed key. The second runs a game search with a caller-chosen type and search
 * key under the caller's cache key. Both store the response's page count and index in fields read
 * through the getters, and both start the batch by deleting that key's rows when page 1 returns
 * data.
 */
package com.duowan.gamebox.app.sync;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.gamebox.app.dataprovider.GameBoxDataSchema.HomeRecommends;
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
 * 推荐内容抓取解析
 * 
 */
public class HomeRecommendsFetcher {
	private static final String TAG = LogUtils.makeLogTag(HomeRecommendsFetcher.class);

	/**
	 * Used only to read the access token for requests.
	 */
	private Context mContext;
	private boolean mDeleteOld = true;

	public int getPageNumber() {
		return pageNumber;
	}

	private int pageNumber;
	/**
	 * pageCount and pageIndex are updated only when a response with data is parsed; a failure
	 * leaves the previous values.
	 */
	private int pageCount;
	private int pageIndex;

	public HomeRecommendsFetcher(Context mContext) {
		this.mContext = mContext;
	}

	public HomeRecommendsFetcher(Context mContext, boolean del) {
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
	 * lastId also serves as the page marker: only the value 1 counts as a first page and triggers
	 * the cache delete. For example, lastId 1 and pageSize 20 request
	 * "/rest/gamebox/home-recommends/list?pageSize=20&lastId=1". A network or parse failure
	 * returns an empty list.
	 */
	public ArrayList<ContentProviderOperation> fetchAndParse(int lastId, int pageSize) {
		ArrayList<ContentProviderOperation> batchOperations = Lists.newArrayList();
		StringBuilder sbUrl = new StringBuilder("?pageSize={0}&lastId={1}");
		// The placeholders are replaced as plain text, which works here because both values are
		// integers that need no URL encoding.
		sbUrl = new StringBuilder(sbUrl.toString().replace("{0}", String.valueOf(pageSize)).replace("{1}", String.valueOf(lastId)));
		HomeRecommendsEntityResponse response;
		try {
			String www_json = sbUrl.toString();
			String url = "/rest/gamebox/home-recommends/list" + www_json;
			String json = GameBoxRestClient.get(url, PrefUtils.getAccessToken(mContext));

			Gson gson = new Gson();
			Type collectionType = new TypeToken<HomeRecommendsEntityResponse>() {
			}.getType();
			response = gson.fromJson(json, collectionType);
			// A null parse result is turned into an IOException so it follows the same
			// log-and-return-empty path as a network failure.
			if (response == null) {
				throw new IOException("Home recommends list was null.");
			}
		} catch (IOException e) {
			LogUtils.LOGE(TAG, "Error fetching HomeRecommendsFetcher", e);
			return batchOperations;
		} catch (JsonParseException e) {
			LogUtils.LOGE(TAG, "Error parsing HomeRecommendsFetcher", e);
			return batchOperations;
		}
		LogUtils.LOGI(TAG, "Updating HomeRecommendsFetcher data");
		if (response != null && response.getData() != null) {
			// Every row from this list carries this key, and the same key is the delete selection.
			// A home refresh therefore removes only home-list rows and leaves rows stored under
			// other cache keys.
			String keyName = "1_bjtj";//定义缓存数据的键值
			// An empty first page keeps the old cache instead of clearing it. For example, lastId
			// 1 with 8 items gives one keyed delete plus up to 8 inserts, while lastId 2 gives
			// inserts only.
			if (lastId == 1 && response.getData().size() > 0) {
				// 删除之前的缓存
				batchOperations.add(ContentProviderOperation.newDelete(HomeRecommends.CONTENT_URI).withSelection("key=?", new String[] { keyName }).build());
			}
			StringBuilder sb = new StringBuilder();
			setPageCount(response.getMeta().getPageCount());
			setPageIndex(response.getMeta().getPageIndex());
			for (HomeRecommendsEntity state : response.getData()) {
				// Items missing an image URL, meta or recommend type are skipped, so fewer rows
				// than items may be inserted.
				if (state.getImgUrl() != null && state.getMeta() != null && state.getRecommendType() != null) {
					batchOperations.add(ContentProviderOperation.newInsert(HomeRecommends.CONTENT_URI)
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
							.withValue("package_name", state.getPackageName())
							.withValue("key", keyName)
							.build());
				}
			}
		}
		return batchOperations;
	}

	/**
	 * Search variant: pageNumber 1 is the first page. searchKey is URL-encoded as UTF-8, while
	 * type is placed in the query as given. For example, pageNumber 1, pageSize 10 and type
	 * container end the query with "&type=container&pagesize=10&pagenumber=1".
	 */
	public ArrayList<ContentProviderOperation> fetchAndParse(int pageNumber, int pageSize, String cacheKey, String type, String searchKey) {
		ArrayList<ContentProviderOperation> batchOperations = Lists.newArrayList();
		HomeRecommendsEntityResponse response;
		try {
			// This unencoded form is used only for the debug log, and the request below sends the
			// encoded key.
			String url = "/rest/gamebox/game/search?key=" + searchKey + "&type=" + type + "&pagesize=" + String.valueOf(pageSize) + "&pagenumber=" + String.valueOf(pageNumber);
			Log.d(TAG, "*******************************" + url + "*******************************");
			String json = GameBoxRestClient.get("/rest/gamebox/game/search?key=" + URLEncoder.encode(searchKey, "UTF-8") + "&type=" + type + "&pagesize=" + String.valueOf(pageSize) + "&pagenumber=" + String.valueOf(pageNumber), PrefUtils.getAccessToken(mContext));
			Gson gson = new Gson();
			Type collectionType = new TypeToken<HomeRecommendsEntityResponse>() {
			}.getType();
			response = gson.fromJson(json, collectionType);
			// A null parse result joins the IOException path, so the caller gets an empty list and
			// the paging fields stay unchanged.
			if (response == null) {
				throw new IOException("Home recommends list was null.");
			}
		} catch (IOException e) {
			LogUtils.LOGE(TAG, "Error fetching HomeRecommendsFetcher", e);
			return batchOperations;
		} catch (JsonParseException e) {
			LogUtils.LOGE(TAG, "Error parsing HomeRecommendsFetcher", e);
			return batchOperations;
		}
		LogUtils.LOGI(TAG, "Updating HomeRecommendsFetcher data");
		if (response != null && response.getData() != null) {
			// Rows are stored under the caller's cacheKey, and the page-1 delete removes only rows
			// with that key. Different searches can therefore be cached side by side as long as
			// their keys differ.
			String keyName = cacheKey;//定义缓存数据的键值
			if (pageNumber == 1 && response.getData().size() > 0) {
				// 删除之前的缓存
				batchOperations.add(ContentProviderOperation.newDelete(HomeRecommends.CONTENT_URI).withSelection("key=?", new String[] { keyName }).build());
			}
			StringBuilder sb = new StringBuilder();
			setPageCount(response.getMeta().getPageCount());
			setPageIndex(response.getMeta().getPageIndex());
			for (HomeRecommendsEntity state : response.getData()) {
				// Uses the same skip rule as the home list: all three fields must be non-null for
				// a row to be inserted.
				if (state.getImgUrl() != null && state.getMeta() != null && state.getRecommendType() != null) {
					batchOperations.add(ContentProviderOperation.newInsert(HomeRecommends.CONTENT_URI)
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
							.withValue("package_name", state.getPackageName())
							.withValue("key", keyName)
							.build());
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
