package com.duowan.gamebox.app.dataprovider;

/***热门推荐*/
interface GameBoxDataSchema$TopRecommendColumns {
    String RECOMMEND_ID = "recommend_id";
    String RECOMMEND_TITLE = "recommend_title";
    String RECOMMEND_DATE = "recommend_date";
    String RECOMMEND_TYPE = "recommend_type";
    String KEY = "key";
    String IMG_URL = "img_url";
    String META = "meta";
    String SEQ_NO = "seq_no";
    /**
     * DEFAULT_KEY is a key value, not a column name. It equals HomeRecommendColumns.DEFAULT_KEY.
     */
    String DEFAULT_KEY = "1_bjtj";
}
