/*
 * Server endpoint addresses, each built by adding a path under /miner/ to URL_ROOT. They are
 * compile-time constants, so Java copies their values into the code that uses them; changing
 * URL_ROOT means recompiling that code.
 */
package com.duowan.mobile.minersdk.util;

public class UrlConst {
	public static final String URL_ROOT = "http://sdk-host.example";

	public static final String URL_MMINER_INIT = URL_ROOT + "/miner/main.do";

	public static final String URL_MMINER_DIG = URL_ROOT + "/miner/dig.do";

	public static final String URL_GOODSLIST = URL_ROOT + "/miner/goods_list.do";

	public static final String URL_GOODSINFO = URL_ROOT + "/miner/goods_detail.do";

	public static final String URL_ADSLIST = URL_ROOT + "/miner/goods_ad.do";

	public static final String URL_GET_TASKAWARD = URL_ROOT + "/miner/installSoft.do";

	public static final String URL_TRADELIST = URL_ROOT + "/miner/user_goods_list.do";

	public static final String URL_TRADEINFO = URL_ROOT + "/miner/user_goods_detail.do";

	public static final String URL_TRADE = URL_ROOT + "/miner/buy.do";

	public static final String URL_TASKLIST = URL_ROOT + "/miner/soft_list.do";

	public static final String URL_TASKINFO = URL_ROOT + "/miner/soft_detail.do";

}
