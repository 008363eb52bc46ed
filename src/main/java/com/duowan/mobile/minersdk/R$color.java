package com.duowan.mobile.minersdk;

/**
 * Color ids, type byte 0x0a; these ints are ids, so resolve them with getColor rather than using
 * them as colors.
 */
public final class R$color {
    public static final int miner_background = 0x7f0a008f;
    public static final int miner_black = 0x7f0a0090;
    public static final int miner_half_tran = 0x7f0a0091;
    public static final int miner_white = 0x7f0a0092;
}
