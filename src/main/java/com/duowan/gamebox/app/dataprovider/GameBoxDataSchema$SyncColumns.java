package com.duowan.gamebox.app.dataprovider;

public interface GameBoxDataSchema$SyncColumns {
    String TOP_RECOMMEND_UPDATED = "top_recommend_updated";
    String SEARCH_RECOMMEND_UPDATED = "search_recommend_updated";
    String CATEGORY_UPDATED = "category_updated";
    String TAG_UPDATED = "tags_updated";
    String HOME_UPDATED = "home_updated";
    /**
     * The constant name and its column name differ: the column is home_recommends_id.
     */
    String HOME_LAST_RECOMMEND_ID = "home_recommends_id";
}
