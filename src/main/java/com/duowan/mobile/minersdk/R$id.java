package com.duowan.mobile.minersdk;

/**
 * View ids, type byte 0x08, passed to findViewById. A lookup finds a view only when the inflated
 * layout declares that id and returns null otherwise, so each id is usable only with its own
 * layouts. For example, 0x7f080223 is entry 0x223 = 547.
 */
public final class R$id {
    public static final int anim_image = 0x7f080223;
    public static final int anim_numberlayout = 0x7f080224;
    public static final int apk_size = 0x7f080272;
    public static final int bind_yy_layout = 0x7f080285;
    public static final int bind_yy_tip = 0x7f080286;
    public static final int btn_stop = 0x7f080273;
    public static final int button_retry = 0x7f08023a;
    public static final int closebtn = 0x7f08024b;
    public static final int coin = 0x7f08024e;
    public static final int confirm_btn = 0x7f08028c;
    public static final int confirm_input_yy_tip = 0x7f08028a;
    public static final int confirm_yy = 0x7f08028b;
    public static final int copy_btn = 0x7f080281;
    public static final int dialog_close_btn = 0x7f08022d;
    public static final int dialog_confirm_btn = 0x7f08022c;
    public static final int dialog_content = 0x7f08022a;
    public static final int dialog_input_yy = 0x7f080234;
    /**
     * down_progress (0x0d2) and down_size (0x0d4) sit far below the other ids here, which run from
     * 0x223 to 0x28c, so the ids do not form one block.
     */
    public static final int down_progress = 0x7f0800d2;
    public static final int down_prompt = 0x7f080274;
    public static final int down_size = 0x7f0800d4;
    public static final int exit_cancel_btn = 0x7f080230;
    public static final int exit_check_container = 0x7f080232;
    public static final int exit_checkbox = 0x7f080233;
    public static final int exit_confirm_btn = 0x7f080231;
    public static final int exit_content = 0x7f08022f;
    public static final int exit_img = 0x7f08022e;
    public static final int flash_daimand_img = 0x7f080253;
    public static final int goods_desc = 0x7f080241;
    public static final int goods_diamand = 0x7f08023f;
    public static final int goods_img = 0x7f08023c;
    public static final int goods_name = 0x7f08023d;
    public static final int hammer = 0x7f080251;
    public static final int hammer_dimand = 0x7f080263;
    public static final int hammer_flag_center = 0x7f080264;
    public static final int hammer_img = 0x7f080261;
    public static final int hammer_knock_img = 0x7f080262;
    public static final int head_name = 0x7f08027c;
    public static final int header_left_img = 0x7f080246;
    public static final int header_right_img = 0x7f080248;
    public static final int header_txt = 0x7f080247;
    public static final int helpbtn = 0x7f080269;
    public static final int image_game_ad = 0x7f080283;
    public static final int input_yy = 0x7f080287;
    public static final int juan_layout = 0x7f08027f;
    public static final int juan_mm = 0x7f080280;
    public static final int layout_content = 0x7f08024a;
    public static final int layout_error = 0x7f080239;
    public static final int layout_indicator = 0x7f080238;
    public static final int layout_noresult = 0x7f080278;
    public static final int layout_progress = 0x7f08026e;
    public static final int layout_rocks = 0x7f080254;
    public static final int listview = 0x7f080279;
    public static final int marketbtn = 0x7f080265;
    public static final int marketbtn_new_icon = 0x7f080266;
    public static final int my_forture_coin = 0x7f080228;
    public static final int my_forture_hammer = 0x7f080229;
    public static final int next_btn = 0x7f080288;
    public static final int normal_flash_daimand_img = 0x7f080252;
    public static final int precent = 0x7f080270;
    public static final int pulllistview = 0x7f08026a;
    public static final int result_img = 0x7f080235;
    public static final int result_txt = 0x7f080275;
    /**
     * rock_1 to rock_9 are not consecutive: rocks_colomn1, rocks_colomn2 and rocks_colomn3 (0x255,
     * 0x259, 0x25d) fall just before rock_1, rock_4 and rock_7. For example, rock_1 + 3 is 0x259,
     * which is rocks_colomn2 and not rock_4, so each rock must be looked up by name.
     */
    public static final int rock_1 = 0x7f080256;
    public static final int rock_2 = 0x7f080257;
    public static final int rock_3 = 0x7f080258;
    public static final int rock_4 = 0x7f08025a;
    public static final int rock_5 = 0x7f08025b;
    public static final int rock_6 = 0x7f08025c;
    public static final int rock_7 = 0x7f08025e;
    public static final int rock_8 = 0x7f08025f;
    public static final int rock_9 = 0x7f080260;
    public static final int rocks_colomn2 = 0x7f080259;
    public static final int rocks_colomn3 = 0x7f08025d;
    public static final int scrollView = 0x7f08023b;
    public static final int speed = 0x7f080271;
    public static final int task_app_desc = 0x7f080277;
    public static final int task_award_how = 0x7f080276;
    public static final int task_coin_count = 0x7f080244;
    public static final int task_down = 0x7f08026c;
    public static final int task_game_img = 0x7f080242;
    public static final int task_game_name = 0x7f080243;
    public static final int task_getaward = 0x7f08026d;
    public static final int task_hammer_count = 0x7f08026b;
    public static final int taskbtn = 0x7f080267;
    public static final int taskbtn_new_icon = 0x7f080268;
    public static final int topbar = 0x7f080236;
    public static final int trade_buy_time = 0x7f08027d;
    public static final int trade_confirm = 0x7f080240;
    public static final int trade_end_time = 0x7f080282;
    public static final int trade_price = 0x7f08027e;
    public static final int webview = 0x7f080284;
    public static final int yy_trade_layout = 0x7f080289;
    /**
     * Declaration order is not id order: content_layout (0x22b) comes after ids up to 0x28c, so a
     * new entry's value cannot be inferred from its position.
     */
    public static final int content_layout = 0x7f08022b;
    public static final int first_item_view = 0x7f080225;
    public static final int game_infocontent = 0x7f080237;
    public static final int layout_wealth = 0x7f08023e;
    public static final int pager_auto_scroll = 0x7f080226;
    public static final int hammer_get_desc = 0x7f080249;
    public static final int my_fortune = 0x7f080227;
    public static final int wealth_diamand_img = 0x7f08024d;
    public static final int wealth_hammer_img = 0x7f080250;
    public static final int layout_wealth_diamand = 0x7f08024c;
    public static final int layout_wealth_hammer = 0x7f08024f;
    public static final int rocks_colomn1 = 0x7f080255;
    public static final int task_right_icon = 0x7f080245;
    public static final int taskitem_layout = 0x7f08027a;
    public static final int taskitem_head_layout = 0x7f08027b;
    public static final int tip = 0x7f08026f;
}
