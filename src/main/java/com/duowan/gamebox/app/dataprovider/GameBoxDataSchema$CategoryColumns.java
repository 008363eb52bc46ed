package com.duowan.gamebox.app.dataprovider;

/**
 * 分镇中心游戏分类目录
 */
interface GameBoxDataSchema$CategoryColumns {
    /**
     * Shared by Categories and CategoriesTags; renaming a column affects both tables.
     */
    String CATEGORY_ID = "category_id";
    String CATEGORY_TITLE = "category_title";
    String CATEGORY_TYPE = "category_type";
    String IMG_URL = "img_url";
    String META = "meta";
    String TAGS = "tags";
    String SEQ_NO = "seq_no";
}
