package com.duowan.mobile.minersdk;

/**
 * String ids, type byte 0x0d. The int is an id, not text: resolve it with getString or
 * setText(int). Concatenated into a String it prints as a number, so 0x7f0d0075 prints as
 * 2131558517.
 */
public final class R$string {
    public static final int action_settings = 0x7f0d0031;
    /**
     * If the string holds format specifiers, getString(id, args) fills them; the id itself carries
     * no arguments.
     */
    public static final int coin_count_format = 0x7f0d0075;
    public static final int hello = 0x7f0d010d;
    public static final int hello_world = 0x7f0d010f;
    public static final int miner_app_name = 0x7f0d0148;
    public static final int miner_footer_loading = 0x7f0d0149;
    public static final int miner_header_loading = 0x7f0d014b;
    public static final int miner_help_diamand_result = 0x7f0d014c;
    public static final int miner_help_dig_info = 0x7f0d014d;
    public static final int miner_help_hammer_intro = 0x7f0d014e;
    public static final int miner_indicator_main = 0x7f0d0150;
    public static final int miner_indicator_query = 0x7f0d0151;
    public static final int miner_main_net_error = 0x7f0d0152;
    public static final int miner_main_title = 0x7f0d0155;
    public static final int miner_market_confirm = 0x7f0d0156;
    public static final int miner_market_dialog_confirm = 0x7f0d0157;
    public static final int miner_market_need = 0x7f0d0158;
    public static final int miner_my_forture = 0x7f0d015a;
    public static final int miner_network_disabled = 0x7f0d015b;
    public static final int miner_query_fail = 0x7f0d015c;
    public static final int miner_refresh_succ = 0x7f0d015d;
    public static final int miner_retry = 0x7f0d015e;
    public static final int miner_task_award = 0x7f0d015f;
    public static final int miner_task_down_retry = 0x7f0d0162;
    public static final int miner_task_flow_tip = 0x7f0d0164;
    public static final int miner_task_get = 0x7f0d0165;
    public static final int miner_task_get_nodot = 0x7f0d0166;
    public static final int miner_task_intro_tip = 0x7f0d0167;
    public static final int miner_trade_confirm = 0x7f0d016d;
    public static final int miner_trade_desc = 0x7f0d016e;
    public static final int miner_trade_introduce = 0x7f0d016f;
    public static final int miner_trade_pay = 0x7f0d0170;
    public static final int miner_yycoin_first_tip = 0x7f0d0173;
    /**
     * Listed out of order: miner_getaward_caution is 0x14a, between miner_footer_loading (0x149)
     * and miner_header_loading (0x14b). The value, not the position, picks the string.
     */
    public static final int miner_getaward_caution = 0x7f0d014a;
    public static final int miner_help_title = 0x7f0d014f;
    public static final int miner_main_rock_intro = 0x7f0d0153;
    public static final int miner_main_task_intro = 0x7f0d0154;
    public static final int miner_market_tip = 0x7f0d0159;
    public static final int miner_task_down = 0x7f0d0160;
    public static final int miner_task_down_fail = 0x7f0d0161;
    public static final int miner_task_down_success = 0x7f0d0163;
    public static final int miner_task_launch = 0x7f0d0168;
    public static final int miner_task_title = 0x7f0d0169;
    public static final int miner_tasklist_finishhead = 0x7f0d016a;
    public static final int miner_trade_title = 0x7f0d0171;
    public static final int miner_tradehistory_tip = 0x7f0d0172;
    public static final int miner_yycoin_format_confirm_trade = 0x7f0d0174;
    public static final int miner_yycoin_format_tradeinfo = 0x7f0d0175;
    public static final int miner_yycoin_title = 0x7f0d0176;
}
