package com.duowan.gamebox.app;

/**
 * Each constant is an Android resource id in the form 0xPPTTEEEE: a package byte, a type byte,
 * then a 16-bit entry index. All fields in this class share the same package and type bytes, so
 * they differ only in the entry index. They are compile-time constants, so javac copies the
 * numbers into every class that reads them. Editing a value here does not change callers that were
 * already compiled. A value that no longer matches the packaged resource table points at a
 * different resource or fails to resolve.
 */
public final class R$anim {

    /**
     * 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry 0. Every later field in this class
     * counts up by one from here.
     */
    public static final int abc_fade_in = 2130968576;
    public static final int abc_fade_out = 2130968577;
    public static final int abc_slide_in_bottom = 2130968578;
    public static final int abc_slide_in_top = 2130968579;
    public static final int abc_slide_out_bottom = 2130968580;
    public static final int abc_slide_out_top = 2130968581;
    public static final int alpha_in = 2130968582;
    public static final int alpha_out = 2130968583;
    public static final int anim_not_change = 2130968584;
    public static final int arrow_appare = 2130968585;
    public static final int avatar_animation = 2130968586;
    public static final int avatar_animation_bottom_left_in = 2130968587;
    public static final int avatar_animation_bottom_left_out = 2130968588;
    public static final int avatar_animation_out = 2130968589;
    public static final int avatar_animation_right_in = 2130968590;
    public static final int avatar_animation_right_out = 2130968591;
    public static final int dropdown_down = 2130968592;
    public static final int dropdown_up = 2130968593;
    public static final int faded_in = 2130968594;
    public static final int faded_out = 2130968595;
    public static final int fadedin_to_left_up = 2130968596;
    public static final int fadedin_to_right_up = 2130968597;
    public static final int fadedout_to_left_down = 2130968598;
    public static final int fadedout_to_right_down = 2130968599;
    public static final int fast_faded_in = 2130968600;
    public static final int fast_faded_out = 2130968601;
    public static final int footer_appear = 2130968602;
    public static final int footer_disappear = 2130968603;
    public static final int list_anim = 2130968604;
    public static final int list_anim_layout = 2130968605;
    public static final int miner_popup_window_enter = 2130968606;
    public static final int miner_popup_window_exit = 2130968607;
    public static final int nux_slide_in_bottom = 2130968608;
    public static final int nux_slide_in_left = 2130968609;
    public static final int nux_slide_in_right = 2130968610;
    public static final int nux_slide_out_bottom = 2130968611;
    public static final int nux_slide_out_left = 2130968612;
    public static final int nux_slide_out_right = 2130968613;
    public static final int panel_fade_in = 2130968614;
    public static final int panel_fade_out = 2130968615;
    public static final int pop_in = 2130968616;
    public static final int pop_out = 2130968617;
    public static final int progress_indeterminate_horizontal = 2130968618;
    public static final int pull_to_refresh_slide_in_from_bottom = 2130968619;
    public static final int pull_to_refresh_slide_in_from_top = 2130968620;
    public static final int pull_to_refresh_slide_out_to_bottom = 2130968621;
    public static final int pull_to_refresh_slide_out_to_top = 2130968622;
    public static final int push_down_in = 2130968623;
    public static final int push_down_out = 2130968624;
    public static final int push_empty_out = 2130968625;
    public static final int push_up_in = 2130968626;
    public static final int push_up_out = 2130968627;
    public static final int pushin_fromright = 2130968628;
    public static final int pushout_toleft = 2130968629;
    public static final int right_left = 2130968630;
    public static final int shake_umeng_socialize_cycle_5 = 2130968631;
    public static final int shake_umeng_socialize_dlg_alpha = 2130968632;
    public static final int shake_umeng_socialize_dlg_scale = 2130968633;
    public static final int shake_umeng_socialize_edit_anim = 2130968634;
    public static final int shake_umeng_socialize_imageview_rotate = 2130968635;
    public static final int shake_umeng_socialize_scrshot_dlg = 2130968636;
    public static final int share_appear = 2130968637;
    public static final int share_disappear = 2130968638;
    public static final int slide_left_in = 2130968639;
    public static final int slide_left_out = 2130968640;
    public static final int slide_right_in = 2130968641;
    public static final int slide_right_out = 2130968642;
    public static final int sns_faded_in = 2130968643;
    public static final int sns_faded_out = 2130968644;
    public static final int toast_fade_in = 2130968645;
    public static final int toast_fade_out = 2130968646;
    public static final int translate_down = 2130968647;
    public static final int translate_map = 2130968648;
    public static final int translate_up = 2130968649;
    public static final int umeng_fb_slide_in_from_left = 2130968650;
    public static final int umeng_fb_slide_in_from_right = 2130968651;
    public static final int umeng_fb_slide_out_from_left = 2130968652;
    public static final int umeng_fb_slide_out_from_right = 2130968653;
    public static final int umeng_socialize_fade_in = 2130968654;
    public static final int umeng_socialize_fade_out = 2130968655;
    public static final int umeng_socialize_shareboard_animation_in = 2130968656;
    public static final int umeng_socialize_shareboard_animation_out = 2130968657;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968658;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968659;
    /**
     * 2130968660 is 0x7F040054, entry 84. That makes 85 consecutive entries, 0 to 84, with no
     * index used twice.
     */
    public static final int update_package_download = 2130968660;

    public R$anim() {}
}
