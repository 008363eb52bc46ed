package com.duowan.gamebox.app;

/**
 * IDs of integer resources, type 0x0C: 2131492864 is 0x7F0C0000, entry 0. Read values through
 * Resources.getInteger.
 */
public final class R$integer {
    public static final int abc_max_action_buttons = 2131492864;
    public static final int default_anim_duration = 2131492865;
    public static final int default_circle_indicator_orientation = 2131492866;
    public static final int default_title_indicator_footer_indicator_style = 2131492867;
    public static final int default_title_indicator_line_position = 2131492868;
    public static final int default_underline_indicator_fade_delay = 2131492869;
    public static final int default_underline_indicator_fade_length = 2131492870;
    public static final int fade_animation_duration = 2131492871;
    public static final int preference_fragment_scrollbarStyle = 2131492872;
    public static final int slide_animation_duration = 2131492873;
}
