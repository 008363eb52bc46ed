package com.duowan.gamebox.app.dataprovider;

/**
* {@code GameBoxDataSchema} 更多活动实体接口类
*/
public interface GameBoxDataSchema$ActivityColumns {
    /**
     * SEQ_NO drives the ascending DEFAULT_SORT in MoreActivities.
     */
    String ACTIVITY_ID = "activity_id";

    String TITLE = "title";

    String SUB_TITLE = "sub_title";

    String ICON_URL = "icon_url";

    String CHANNEL = "channel";

    String TARGET_TYPE = "target_type";

    String TARGET = "target";

    String PARAM_TITLE="param_title";

    String PARAM_VALUE="param_value";

    String SEQ_NO= "seq_no";

}
