package com.duowan.gamebox.app.dataprovider;

/***游戏标签*/
interface GameBoxDataSchema$TagsColumns {
    /**
     * Tags sort by seq_no descending by default.
     */
    String TAG_ID = "tag_id";
    String TAG_TITLE = "tag_title";
    String TAG_TYPE = "tag_type";
    String TAG_COLOR = "tag_color";
    String META = "meta";
    String IMG_URL = "img_url";
    String SEQ_NO = "seq_no";
}
