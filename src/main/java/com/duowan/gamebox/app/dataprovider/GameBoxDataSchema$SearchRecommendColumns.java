package com.duowan.gamebox.app.dataprovider;

interface GameBoxDataSchema$SearchRecommendColumns {
    String RECOMMEND_ID = "recommend_id";
    /**
     * Maps to "tag_title", the same column name as TagsColumns.TAG_TITLE.
     */
    String RECOMMEND_TITLE = "tag_title";
    String RECOMMEND_TYPE = "recommend_type";
    String TAG_COLOR = "tag_color";
    String META = "meta";
    String IMG_URL = "img_url";
    String SEQ_NO = "seq_no";
    String BATCH_ID = "batch_id";
}
