package com.duowan.gamebox.app.dataprovider;

interface GameBoxDataSchema$HomeRecommendColumns {
    /**
     * Shared by HomeRecommends and ChannelRecommends.
     */
    String RECOMMEND_ID = "recommend_id";
    String RECOMMEND_TITLE = "recommend_title";
    String RECOMMEND_TYPE = "recommend_type";
    String RECOMMEND_DESC_TYPE = "recommend_desc_type";
    String META = "meta";
    String KEY = "key";
    String IMG_URL = "img_url";
    String SEQ_NO = "seq_no";
    String RECOMMEND_CONTENTS = "recommend_contents";
    String COMPANY_NAME = "company_name";
    String GAME_TYPE = "game_type";
    String RECOMMEND_DESC = "recommend_desc";
    String GAME_SIZE = "game_size";
    String DOWNLOAD_COUNT = "download_count";
    String RATE_SCORE = "rate_score";
    String BUTTON_TEXT = "button_text";
    String PACKAGE_NAME = "package_name";
    String APK_URL = "apk_url";
    String PAGE_SIZE = "page_size";
    String RECOMMEND_DATE = "recommend_date";
    /**
     * DEFAULT_KEY is a value rather than a column name. It equals TopRecommendColumns.DEFAULT_KEY.
     */
    String DEFAULT_KEY = "1_bjtj";
}
