package com.duowan.mobile.minersdk;

/**
 * Drawable ids. Each value packs the package byte 0x7f, the type byte 0x02 and a 16-bit entry
 * index, so 0x7f0201e9 is entry 0x01e9 = 489 of type 0x02. A value must match the resource table
 * packaged with the app, or a lookup throws Resources.NotFoundException or loads another image.
 */
public final class R$drawable {
    /**
     * Each field is a static final int constant, so Java copies its value into every class that
     * uses it. Changing a value here leaves already compiled users holding the old id.
     */
    public static final int ic_launcher = 0x7f02015b;
    public static final int miner_anim_diamand_flash = 0x7f0201e9;
    public static final int miner_anim_diamand_normal_flash = 0x7f0201ea;
    public static final int miner_anim_hammer = 0x7f0201eb;
    public static final int miner_anim_knock = 0x7f0201ec;
    public static final int miner_anim_show = 0x7f0201ed;
    public static final int miner_back_icon_normal = 0x7f0201ee;
    public static final int miner_back_icon_pressed = 0x7f0201ef;
    public static final int miner_bg_editview = 0x7f0201f0;
    public static final int miner_broken = 0x7f0201f1;
    public static final int miner_btn_close_normal = 0x7f0201f2;
    public static final int miner_btn_close_pressed = 0x7f0201f3;
    public static final int miner_btn_exitcancle_normal = 0x7f0201f4;
    public static final int miner_btn_exitcancle_press = 0x7f0201f5;
    public static final int miner_btn_exitconfirm_normal = 0x7f0201f6;
    public static final int miner_btn_exitconfirm_press = 0x7f0201f7;
    public static final int miner_btn_foward_normal = 0x7f0201f8;
    public static final int miner_btn_foward_pressed = 0x7f0201f9;
    public static final int miner_btn_help_normal = 0x7f0201fa;
    public static final int miner_btn_help_pressed = 0x7f0201fb;
    public static final int miner_btn_mainclose_normal = 0x7f0201fc;
    public static final int miner_btn_mainclose_pressed = 0x7f0201fd;
    public static final int miner_btn_makehammer_normal = 0x7f0201fe;
    public static final int miner_btn_makehammer_pressed = 0x7f0201ff;
    public static final int miner_btn_market_normal = 0x7f020200;
    public static final int miner_btn_market_pressed = 0x7f020201;
    public static final int miner_btn_record_normal = 0x7f020202;
    public static final int miner_btn_record_pressed = 0x7f020203;
    public static final int miner_btn_reward_disable = 0x7f020204;
    public static final int miner_btn_reward_normal = 0x7f020205;
    public static final int miner_btn_reward_pressed = 0x7f020206;
    public static final int miner_btn_task_normal = 0x7f020207;
    public static final int miner_btn_task_pressed = 0x7f020208;
    public static final int miner_button_back_selector = 0x7f020209;
    public static final int miner_button_delete_selector = 0x7f02020a;
    public static final int miner_button_dialog_confirm_selector = 0x7f02020b;
    public static final int miner_button_down_selector = 0x7f02020c;
    public static final int miner_button_exitcancle_selector = 0x7f02020d;
    public static final int miner_button_exitconfirm_selector = 0x7f02020e;
    public static final int miner_button_forward_selector = 0x7f02020f;
    public static final int miner_button_help_selector = 0x7f020210;
    public static final int miner_button_mainclose_selector = 0x7f020211;
    public static final int miner_button_makehammer_selector = 0x7f020212;
    public static final int miner_button_market_selector = 0x7f020213;
    public static final int miner_button_record_selector = 0x7f020214;
    public static final int miner_button_reward_selector = 0x7f020215;
    public static final int miner_button_yytrade_confirm_selector = 0x7f020216;
    public static final int miner_caution_icon = 0x7f020217;
    public static final int miner_checkbox_checked = 0x7f020218;
    public static final int miner_checkbox_normal = 0x7f020219;
    public static final int miner_checkbox_selector = 0x7f02021a;
    public static final int miner_content_bg = 0x7f02021b;
    public static final int miner_dialog_big_confirm_normal = 0x7f02021c;
    public static final int miner_dialog_big_confirm_pressed = 0x7f02021d;
    public static final int miner_dialog_confirm_normal = 0x7f02021e;
    public static final int miner_dialog_confirm_pressed = 0x7f02021f;
    public static final int miner_diamand_icon = 0x7f020220;
    /**
     * Entry indices need not run in a row: miner_diamand_icon is 0x220 and this one is 0x228.
     */
    public static final int miner_hammer_icon = 0x7f020228;
    public static final int miner_icon_new = 0x7f020229;
    public static final int miner_indicator = 0x7f02022a;
    public static final int miner_indicator_select = 0x7f02022b;
    public static final int miner_item_app_icon = 0x7f02022c;
    public static final int miner_item_bg = 0x7f02022d;
    public static final int miner_item_unit = 0x7f02022e;
    public static final int miner_main_bg = 0x7f02022f;
    public static final int miner_main_dialog_bg = 0x7f020230;
    public static final int miner_main_icon_diamand = 0x7f020231;
    public static final int miner_main_icon_hammer = 0x7f020232;
    public static final int miner_main_wealth_bg = 0x7f020233;
    public static final int miner_number = 0x7f020234;
    public static final int miner_number_plus = 0x7f020235;
    public static final int miner_ore_disable = 0x7f020236;
    public static final int miner_ore_green = 0x7f020237;
    public static final int miner_ore_green_focus = 0x7f020238;
    public static final int miner_ore_purple = 0x7f020239;
    public static final int miner_ore_purple_focus = 0x7f02023a;
    public static final int miner_ore_rad = 0x7f02023b;
    public static final int miner_ore_rad_focus = 0x7f02023c;
    public static final int miner_popup_bg = 0x7f02023d;
    public static final int miner_progress_style = 0x7f02023e;
    public static final int miner_rock_green_selector = 0x7f020240;
    public static final int miner_rock_purple_selector = 0x7f020241;
    public static final int miner_rock_rad_selector = 0x7f020242;
    public static final int miner_succeed_icon = 0x7f020243;
    public static final int miner_wealth_bg = 0x7f020244;
    /**
     * Ids are not sorted by declaration: this entry is 0x44c while the mminer_ entries below sit
     * at 0x273 to 0x275. Every value must stay unique within the type, or two names would load the
     * same image.
     */
    public static final int miner_windows_background = 0x7f02044c;
    public static final int mminer_app_default = 0x7f020273;
    public static final int mminer_coin_icon = 0x7f020274;
    public static final int mminer_header_bg = 0x7f020275;
}
