package com.duowan.mobile.minersdk;

/**
 * Style ids, type byte 0x0e; miner_style_backround_dialog and miner_style_dialog are adjacent
 * entries 0x188 and 0x189.
 */
public final class R$style {
    public static final int AppTheme = 0x7f0e0002;
    public static final int miner_style_backround_dialog = 0x7f0e0188;
    public static final int miner_style_dialog = 0x7f0e0189;
    public static final int popupWindowAnimationStyle = 0x7f0e0193;
}
