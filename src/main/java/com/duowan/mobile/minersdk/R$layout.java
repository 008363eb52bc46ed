package com.duowan.mobile.minersdk;

/**
 * Layout ids, type byte 0x03, passed to setContentView or LayoutInflater.inflate. The 24 entries
 * run without a gap from 0x9d to 0xb4 (0xb4 - 0x9d = 23).
 */
public final class R$layout {
    public static final int miner_animation = 0x7f03009d;
    public static final int miner_autoviewpager = 0x7f03009e;
    public static final int miner_dialog_caution = 0x7f03009f;
    public static final int miner_dialog_confirm = 0x7f0300a0;
    public static final int miner_dialog_exit = 0x7f0300a1;
    public static final int miner_dialog_inputyy = 0x7f0300a2;
    public static final int miner_dialog_mainintro = 0x7f0300a3;
    public static final int miner_dialog_result = 0x7f0300a4;
    public static final int miner_goodsinfo = 0x7f0300a5;
    public static final int miner_goodslist_item = 0x7f0300a6;
    public static final int miner_header = 0x7f0300a7;
    public static final int miner_help = 0x7f0300a8;
    public static final int miner_main = 0x7f0300a9;
    public static final int miner_market = 0x7f0300aa;
    public static final int miner_taskdo = 0x7f0300ab;
    public static final int miner_tasklist = 0x7f0300ac;
    public static final int miner_tasklist_item = 0x7f0300ad;
    public static final int miner_tasklist_itemhead = 0x7f0300ae;
    public static final int miner_tradehistory = 0x7f0300af;
    public static final int miner_tradeinfo = 0x7f0300b0;
    public static final int miner_tradelist_item = 0x7f0300b1;
    public static final int miner_viewpager_item = 0x7f0300b2;
    public static final int miner_webview = 0x7f0300b3;
    public static final int miner_yycoin = 0x7f0300b4;
}
