package com.duowan.gamebox.app;

public final class R$array {

    /**
     * 2131165184 is 0x7F070000: type 0x07, entry 0.
     */
    public static final int colors = 2131165184;

    public R$array() {}
}
