package com.duowan.gamebox.app;

/**
 * Each field is the ID of a dimension resource, not a size. The size comes from
 * Resources.getDimension or getDimensionPixelSize at runtime, which converts the stored dp or sp
 * value to pixels for the current screen. The fields are static final int compile-time constants,
 * so javac copies them into every class that reads them. A changed value only reaches classes that
 * are recompiled against this file.
 */
public final class R$dimen {
    /**
     * IDs follow Android's 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index.
     * 2131427328 is 0x7F0B0000, which is package 0x7F (the app's own resources), type 0x0B
     * (dimensions in this build) and entry 0. Each following field adds one to the entry, so
     * 2131427329 is entry 1.
     */
    public static final int AddressScrollBarWidth = 2131427328;
    public static final int BasicPaddingSize = 2131427329;
    public static final int BigAvatarSize = 2131427330;
    public static final int BigIconSize = 2131427331;
    public static final int BigTextSize = 2131427332;
    /**
     * BigTextSize (entry 4) and Big_TextSize (entry 5) are separate resources with separate IDs.
     * Swapping one for the other in code changes which size is read.
     */
    public static final int Big_TextSize = 2131427333;
    public static final int BigerTextSize = 2131427334;
    public static final int ChatAvatarWrapSize = 2131427335;
    public static final int ChatItemMaxWidth = 2131427336;
    public static final int ChattingContentMinHeight = 2131427337;
    public static final int ChattingFootEditMaxHeigh = 2131427338;
    public static final int ChattingFootEditMinHeigh = 2131427339;
    public static final int ChattingFootPaddingBottom = 2131427340;
    public static final int ChattingFootSendHeight = 2131427341;
    public static final int ChattingFootSendMargin = 2131427342;
    public static final int ChattingFootSendMinWidth = 2131427343;
    public static final int ChattingFootSmallerPadding = 2131427344;
    public static final int ChattingFootSmileySize = 2131427345;
    public static final int ChattingFootSwitcherWidth = 2131427346;
    public static final int ChattingFootVoiceHeight = 2131427347;
    public static final int ChattingTextExpandedSize = 2131427348;
    public static final int CheckBoxMaxHeight = 2131427349;
    public static final int ContactAvatarSize = 2131427350;
    public static final int ContactAvatarWrapSize = 2131427351;
    public static final int ContactListHeight = 2131427352;
    public static final int DefaultActionbarHeightLand = 2131427353;
    public static final int DefaultActionbarHeightPort = 2131427354;
    public static final int DefaultTabbarHeight = 2131427355;
    public static final int DialogHeaderHeight = 2131427356;
    public static final int DialogTitleTextSize = 2131427357;
    public static final int DividerHeight = 2131427358;
    public static final int DividerSmallHeight = 2131427359;
    public static final int EmojiPreferenceTitleMaxWidth = 2131427360;
    public static final int FavImageLargeHeight = 2131427361;
    public static final int FavImageNormalHeight = 2131427362;
    public static final int FixedTitleWidth = 2131427363;
    public static final int GCBasicPadding = 2131427364;
    public static final int GCGameNameTextSize = 2131427365;
    public static final int GCGameSnsInfoTextSize = 2131427366;
    public static final int GCInstalledItemWidth = 2131427367;
    public static final int GCMinPadding = 2131427368;
    public static final int GCMsgAvatarSize = 2131427369;
    public static final int GCMsgImgMaxSize = 2131427370;
    public static final int GCMsgMediaImgNormalSizeSize = 2131427371;
    public static final int GCMsgNicknameTextSize = 2131427372;
    public static final int GCMsgNormalContentTextSize = 2131427373;
    public static final int GCMsgTimeTextSize = 2131427374;
    public static final int GCMsgTipsTextSize = 2131427375;
    public static final int GCNormalMargin = 2131427376;
    public static final int GCNormalPadding = 2131427377;
    public static final int GCNormalTextSize = 2131427378;
    public static final int GCRecommandGameNameTextSize = 2131427379;
    public static final int GCSmallPadding = 2131427380;
    public static final int GCThickLineCellHeight = 2131427381;
    public static final int HintTextSize = 2131427382;
    public static final int IGVINormalAvatarSize = 2131427383;
    public static final int Icon_Preference_Size = 2131427384;
    public static final int InputEditTextNormalHeight = 2131427385;
    public static final int ItemDataBgHeight = 2131427386;
    public static final int KK_GameName_TextSize = 2131427387;
    public static final int KK_TextSize = 2131427388;
    public static final int LargeIconSize = 2131427389;
    public static final int LargePadding = 2131427390;
    public static final int LargerIconSize = 2131427391;
    public static final int LargerPadding = 2131427392;
    public static final int LargestPadding = 2131427393;
    public static final int LargestTextSize = 2131427394;
    public static final int MMTwinButtonMinSize = 2131427395;
    public static final int MediumListHeight = 2131427396;
    public static final int Medium_TextSize = 2131427397;
    public static final int MiddlePadding = 2131427398;
    public static final int MinDialogHeight = 2131427399;
    public static final int MinDialogWidth = 2131427400;
    public static final int MinMenuWidth = 2131427401;
    public static final int MiniAvatarSize = 2131427402;
    public static final int NormalAvatarSize = 2131427403;
    public static final int NormalAvatarWrapSize = 2131427404;
    public static final int NormalButtonHeight = 2131427405;
    public static final int NormalButtonWidth = 2131427406;
    public static final int NormalIconSize = 2131427407;
    public static final int NormalListHeight = 2131427408;
    public static final int NormalPadding = 2131427409;
    public static final int NormalTextSize = 2131427410;
    public static final int NormalTextSize18 = 2131427411;
    public static final int OneDPPadding = 2131427412;
    public static final int SmallAvatarSize = 2131427413;
    public static final int SmallAvatarWrapSize = 2131427414;
    public static final int SmallButtonHeight = 2131427415;
    public static final int SmallButtonWidth = 2131427416;
    public static final int SmallIconSize = 2131427417;
    public static final int SmallListHeight = 2131427418;
    public static final int SmallPadding = 2131427419;
    public static final int Small_TextSize = 2131427420;
    public static final int SmallerPadding = 2131427421;
    public static final int SmallerTextSize = 2131427422;
    public static final int SmallestPadding = 2131427423;
    public static final int SmallestTextSize = 2131427424;
    public static final int TagButtonHeight = 2131427425;
    public static final int Tiny_TextSize = 2131427426;
    /**
     * Lower-case names start here and the IDs continue without a gap. Tiny_TextSize above is entry
     * 98, and 2131427427 is entry 99 (0x63).
     */
    public static final int abc_action_bar_default_height = 2131427427;
    public static final int abc_action_bar_icon_vertical_padding = 2131427428;
    public static final int abc_action_bar_progress_bar_size = 2131427429;
    public static final int abc_action_bar_stacked_max_height = 2131427430;
    public static final int abc_action_bar_stacked_tab_max_width = 2131427431;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131427432;
    public static final int abc_action_bar_subtitle_text_size = 2131427433;
    public static final int abc_action_bar_subtitle_top_margin = 2131427434;
    public static final int abc_action_bar_title_text_size = 2131427435;
    public static final int abc_action_button_min_width = 2131427436;
    public static final int abc_config_prefDialogWidth = 2131427437;
    public static final int abc_dropdownitem_icon_width = 2131427438;
    public static final int abc_dropdownitem_text_padding_left = 2131427439;
    public static final int abc_dropdownitem_text_padding_right = 2131427440;
    public static final int abc_panel_menu_list_width = 2131427441;
    public static final int abc_search_view_preferred_width = 2131427442;
    public static final int abc_search_view_text_min_width = 2131427443;
    public static final int action_button_width = 2131427444;
    public static final int action_text_size = 2131427445;
    public static final int activity_horizontal_margin = 2131427446;
    public static final int activity_vertical_margin = 2131427447;
    public static final int alphabet_size = 2131427448;
    public static final int app_down_appname_text_size = 2131427449;
    public static final int app_down_item_creating_text_top_margin = 2131427450;
    public static final int app_down_item_gray_percent_size = 2131427451;
    public static final int app_down_item_gray_text_size = 2131427452;
    public static final int app_down_item_icon_left_margin = 2131427453;
    public static final int app_down_item_icon_margin = 2131427454;
    public static final int app_down_item_icon_top_margin = 2131427455;
    public static final int app_down_item_right_layout_height = 2131427456;
    public static final int app_down_item_right_layout_width = 2131427457;
    public static final int app_list_item_moreinfo_size = 2131427458;
    public static final int app_list_item_name_size = 2131427459;
    public static final int bak_chat_intro_text_spacing = 2131427460;
    public static final int big_horizontal_progress_height = 2131427461;
    public static final int bottom_bar_height = 2131427462;
    public static final int btn_width = 2131427463;
    public static final int chatting_loaction_item_height = 2131427464;
    public static final int chatting_loaction_item_width = 2131427465;
    public static final int checkmark_area = 2131427466;
    public static final int create_chat_button_widht = 2131427467;
    public static final int default_circle_indicator_radius = 2131427468;
    public static final int default_circle_indicator_stroke_width = 2131427469;
    public static final int default_line_indicator_gap_width = 2131427470;
    public static final int default_line_indicator_line_width = 2131427471;
    public static final int default_line_indicator_stroke_width = 2131427472;
    public static final int default_title_indicator_clip_padding = 2131427473;
    public static final int default_title_indicator_footer_indicator_height = 2131427474;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131427475;
    public static final int default_title_indicator_footer_line_height = 2131427476;
    public static final int default_title_indicator_footer_padding = 2131427477;
    public static final int default_title_indicator_text_size = 2131427478;
    public static final int default_title_indicator_title_padding = 2131427479;
    public static final int default_title_indicator_top_padding = 2131427480;
    public static final int dialog_fixed_height_major = 2131427481;
    public static final int dialog_fixed_height_minor = 2131427482;
    public static final int dialog_fixed_width_major = 2131427483;
    public static final int dialog_fixed_width_minor = 2131427484;
    public static final int gallery_item_data_bg_height = 2131427485;
    public static final int game_horizontal_spacing = 2131427486;
    public static final int group_header_height = 2131427487;
    public static final int header_footer_left_right_padding = 2131427488;
    public static final int header_footer_top_bottom_padding = 2131427489;
    public static final int icon_size = 2131427490;
    public static final int indicator_corner_radius = 2131427491;
    public static final int indicator_internal_padding = 2131427492;
    public static final int indicator_right_padding = 2131427493;
    public static final int item_product_seperator_tv_height = 2131427494;
    public static final int list_divider_line = 2131427495;
    public static final int list_item_height = 2131427496;
    public static final int list_item_padding = 2131427497;
    public static final int list_padding = 2131427498;
    public static final int maill_order_list_item_icon_img_width = 2131427499;
    public static final int maill_order_product_item_logo_img_width = 2131427500;
    public static final int maill_product_item_height = 2131427501;
    public static final int maill_product_item_padding = 2131427502;
    public static final int mall_order_normal_padding = 2131427503;
    public static final int miner_ads_icon_Round = 2131427504;
    public static final int miner_big_icon_Round = 2131427505;
    /**
     * The number in this name is only part of the name. The size actually returned is whatever the
     * resource table holds for this ID.
     */
    public static final int miner_font_11 = 2131427506;
    public static final int miner_font_12 = 2131427507;
    public static final int miner_font_15 = 2131427508;
    public static final int miner_font_16 = 2131427509;
    public static final int miner_font_20 = 2131427510;
    public static final int miner_font_24 = 2131427511;
    public static final int miner_font_26 = 2131427512;
    public static final int miner_header_height = 2131427513;
    public static final int miner_small_icon_Round = 2131427514;
    public static final int miner_wealth_height = 2131427515;
    public static final int ok_button_widht = 2131427516;
    public static final int page_margin = 2131427517;
    public static final int pager_margin = 2131427518;
    public static final int preference_fragment_padding_bottom = 2131427519;
    public static final int preference_fragment_padding_side = 2131427520;
    public static final int progress_cancel_btn_padding = 2131427521;
    public static final int qq_sync_intro_text_spacing = 2131427522;
    public static final int qq_sync_intro_text_top_margin = 2131427523;
    public static final int small_horizontal_progress_height = 2131427524;
    public static final int soft_icon_size = 2131427525;
    public static final int soft_icon_size_width = 2131427526;
    public static final int umeng_socialize_pad_window_height = 2131427527;
    public static final int umeng_socialize_pad_window_width = 2131427528;
    public static final int wallet_guide_store_logo_1 = 2131427529;
    public static final int wallet_guide_store_logo_1_height = 2131427530;
    public static final int wallet_guide_store_logo_1_margin_left = 2131427531;
    public static final int wallet_guide_store_logo_1_margin_top = 2131427532;
    public static final int wallet_guide_store_logo_2 = 2131427533;
    public static final int wallet_guide_store_logo_2_height = 2131427534;
    public static final int wallet_guide_store_logo_2_margin_right = 2131427535;
    public static final int wallet_guide_store_logo_2_margin_top = 2131427536;
    public static final int wallet_offline_coin_purse_guide_location_img_height = 2131427537;
    public static final int wallet_offline_coin_purse_guide_location_img_width = 2131427538;
    public static final int wallet_offline_coin_purse_guide_phone_img_height = 2131427539;
    public static final int wallet_offline_coin_purse_guide_phone_img_width = 2131427540;
    public static final int wallet_offline_setting_seekbar_line_margin = 2131427541;
    /**
     * popup_width is declared before popup_margin_left but has the larger ID. 2131427543 is entry
     * 0xD7 (215), popup_margin_left is entry 0xD6 (214), and
     * wallet_offline_setting_seekbar_line_margin above is 0xD5 (213). Declaration order here has
     * no effect. Each value only has to match its entry in the packaged resource table, and no two
     * fields may share an ID.
     */
    public static final int popup_width = 2131427543;
    public static final int popup_margin_left = 2131427542;
}
