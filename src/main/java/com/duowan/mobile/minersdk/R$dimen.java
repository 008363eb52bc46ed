package com.duowan.mobile.minersdk;

/**
 * Dimension ids, type byte 0x0b. Resources turns each one into a size for the current screen
 * density, so the int here is never a size itself.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f0b0076;
    public static final int activity_vertical_margin = 0x7f0b0077;
    public static final int miner_font_11 = 0x7f0b00b2;
    public static final int miner_font_12 = 0x7f0b00b3;
    public static final int miner_font_15 = 0x7f0b00b4;
    public static final int miner_font_16 = 0x7f0b00b5;
    public static final int miner_font_20 = 0x7f0b00b6;
    public static final int miner_font_24 = 0x7f0b00b7;
    public static final int miner_font_26 = 0x7f0b00b8;
    public static final int miner_header_height = 0x7f0b00b9;
    public static final int miner_wealth_height = 0x7f0b00bb;
    /**
     * Declaration order is not id order: miner_ads_icon_Round is entry 0xb0 and
     * miner_small_icon_Round is 0xba, yet both are listed after miner_font_26 at 0xb8.
     */
    public static final int miner_ads_icon_Round = 0x7f0b00b0;
    public static final int miner_big_icon_Round = 0x7f0b00b1;
    public static final int miner_small_icon_Round = 0x7f0b00ba;
}
