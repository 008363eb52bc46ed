package com.duowan.gamebox.app.dataprovider;

/***
 * 首页顶部标签
 */
interface GameBoxDataSchema$HomeTabsColumns {
    String KEY = "key";
    String RECOMMEND_TYPE = "recommend_type";
    String RECOMMEND_ID = "recommend_id";
    /**
     * Maps to "recommend_title", the same column name as HomeRecommendColumns.RECOMMEND_TITLE.
     */
    String TITLE = "recommend_title";
    String CONTAINER_KEY = "container_key";
    String META = "meta";
    String SEQ_NO = "seq_no";
}
