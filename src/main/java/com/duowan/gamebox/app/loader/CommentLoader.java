/*
 * Fetches one page of a game's comments with an authenticated GET. The game id replaces {gameid}
 * in GET_GAMEN_COMMENT, and page size and number are appended as query parameters. The comment
 * list is the return value, while the star counts (data2), total and page count stay in fields for
 * the caller to read after the load. On any failure it logs and returns an empty list.
 */
package com.duowan.gamebox.app.loader;

import android.content.Context;

import com.duowan.gamebox.app.model.CommentStart;
import com.duowan.gamebox.app.model.CommentsListEntity;
import com.duowan.gamebox.app.model.GamenComemtEntityResponse;
import com.duowan.gamebox.app.network.GameBoxRestClient;
import com.duowan.gamebox.app.util.LogUtils;
import com.duowan.gamebox.app.util.PrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentResponseType;

/**
 * Loads one page of a game's comments, with the star counts (R1..R5), the number of comments and
 * the page count the server reports alongside.
 */
public class CommentLoader extends CachingLoader<List<CommentsListEntity>> {
    private static final String TAG = LogUtils.makeLogTag(CommentLoader.class);

    private final String gameId;
    private final int mPageNumber;
    private final int pageSize;
    private CommentStart data2;
    private int total;
    private int pageCount = 1;

    public CommentLoader(Context context, String gameId, int pageNumber, int pageSize) {
        super(context);
        this.gameId = gameId;
        this.mPageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public List<CommentsListEntity> loadInBackground() {
        // Starts as an empty list, not null, so failures and data-less responses still return
        // something iterable.
        List<CommentsListEntity> list = new ArrayList<CommentsListEntity>();
        try {
            // With gameId "42", size 10 and page 2, the URL is the template with 42 in place of
            // {gameid} plus "?pagesize=10&pagenumber=2".
            String url = GameBoxRestClient.GET_GAMEN_COMMENT.replace("{gameid}", gameId)
                    + "?pagesize=" + pageSize + "&pagenumber=" + mPageNumber;
            String json = GameBoxRestClient.get(url, PrefUtils.getAccessToken(getContext()));
            GamenComemtEntityResponse response = new Gson().fromJson(json, new CommentResponseType(this).getType());
            // The fields change only when data is present; otherwise they keep their previous
            // values, which on a new loader are null, 0 and 1.
            if (response != null && response.getData() != null) {
                list = response.getData();
                data2 = response.getData2();
                total = response.getTotal();
                pageCount = response.getMeta().getPageCount();
            }
        } catch (Exception e) {
            // Every exception, whether from the network call or from parsing, ends here and leaves
            // the empty or partly set list to be returned.
            LogUtils.LOGE(TAG, "Error loading comments of " + gameId, e);
        }
        return list;
    }

    public CommentStart getData2() {
        return data2;
    }

    public int getTotal() {
        return total;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Returns the page this loader was built for, so a caller can match a result to the page it
     * asked for.
     */
    public int getmPageNumber() {
        return mPageNumber;
    }
}
