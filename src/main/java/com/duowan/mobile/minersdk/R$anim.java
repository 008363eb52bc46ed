package com.duowan.mobile.minersdk;

/**
 * Animation ids, type byte 0x04; enter and exit are adjacent entries 0x1e and 0x1f.
 */
public final class R$anim {
    public static final int miner_popup_window_enter = 0x7f04001e;
    public static final int miner_popup_window_exit = 0x7f04001f;
}
