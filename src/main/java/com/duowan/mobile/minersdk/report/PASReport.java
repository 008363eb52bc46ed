/*
 * Reports page starts, clicks, download progress, errors and app startup to an analytics agent
 * obtained from YYAnalyseProxy. init creates and configures one shared static agent once, and
 * every report method then passes an event key and description to its onEvent. Keys are
 * slash-separated paths, and some are templates whose positional slots are filled with
 * String.format before sending. A static map pairs fixed keys with descriptions so the
 * two-argument click and page reports can look the text up. init must run before any report call,
 * because the agent field stays null until then.
 */
package com.duowan.mobile.minersdk.report;

import android.content.Context;
import android.util.Log;

import com.duowan.mobile.minersdk.util.SDKConfig;
import com.yy.sdk.YYAnalyseProxy;
import com.yy.sdk.report.entity.ExtraInfo;
import com.yy.sdk.report.entity.StrategyEnum;
import com.yy.sdk.report.interf.IAnalyseAgent;

import java.util.HashMap;

public class PASReport {

	/**
	 * Set only by init and dereferenced by every report method, so any report made before init
	 * throws NullPointerException.
	 */
	private static IAnalyseAgent analyseAgent;
	/**
	 * Makes init run its setup at most once per process; it is set before the agent is fetched.
	 */
	private static boolean initialized;
	/**
	 * Passed unchanged to getPasInstance; nothing in this class changes it.
	 */
	private static int instanceType = 1;
	public final static String PASSPORT = "pas";
	public final static String EXCEPTION = "exp";
	public final static String RUN_SOURCE = "rso";

	public final static String RUN_SOURCE_DESC = "rso_desc";

	/**
	 * Maps exact key strings to descriptions for the lookup overloads of clickReport and
	 * pageReport; the static block below fills it once when the class loads.
	 */
	public static HashMap<String, String> hashKeyDesc = new HashMap<String, String>();

	/**
	 * 页面上报
	 */

	public final static String START_MAIN_ACTIVITY = "login/homepage";
	public final static String START_MAIN_ACTIVITY_DESC = "页面启动/首页";

	public final static String START_MARKET_ACTIVITY = "login/market";
	public final static String START_MARKET_ACTIVITY_DESC = "页面启动/市场页面";

	public final static String START_SOFT_ACTIVITY = "login/soft";
	public final static String START_SOFT_ACTIVITY_DESC = "页面启动/赚锤子页面";

	/**
	 * Template key whose %1$s slot the caller fills, e.g. id "12" gives "login/soft_detail/12".
	 */
	public final static String START_SOFTDO_ACTIVITY = "login/soft_detail/%1$s";
	public final static String START_SOFTDO_ACTIVITY_DESC = "页面启动/APP下载页面";

	public final static String START_TRADEDO_ACTIVITY = "login/market_detail/%1$s";
	public final static String START_TRADEDO_ACTIVITY_DESC = "页面启动/产品详情页";

	/**
	 * 启动上报
	 */
	public final static String STARTUP = "app_startup";
	public final static String STARTUP_DESC = "App启动";

	/**
	 * 主页点击
	 */
	public final static String CLICK_MAIN_CLOSE = "click/homepage/close";
	public final static String CLICK_MAIN_CLOSE_DESC = "点击/主页y/关闭";
	public final static String CLICK_MAIN_HELP = "click/main_activity/help";
	public final static String CLICK_MAIN_HELP_DESC = "点击/主页/帮助";
	public final static String CLICK_MAIN_MARKET = "click/homepage/market";
	public final static String CLICK_MAIN_MARKET_DESC = "点击/主页/集市";
	public final static String CLICK_MAIN_SOFT = "click/homepage/soft";
	public final static String CLICK_MAIN_SOFT_DESC = "点击/主页/赚锤子";
	public final static String CLICK_MAIN_DIG = "click/homepage/dig/%1$s";
	public final static String CLICK_MAIN_DIG_DESC = "点击/主页/挖矿";

	/**
	 * 赚锤子点击事件
	 */
	public final static String CLICK_SOFT_RETRY = "click/soft/retry";
	public final static String CLICK_SOFT_RETRY_DESC = "点击/赚锤子/重试按钮";

	/**
	 * 任务详情页
	 */
	public final static String CLICK_SOFTDO_RETRY = "click/soft_detail/retry";
	public final static String CLICK_SOFTDO_RETRY_DESC = "点击/任务详情/重试按钮";
	public final static String CLICK_SOFTDO_GETJOB = "click/soft_detail/get_job/%1$s";
	public final static String CLICK_SOFTDO_GETJOB_DESC = "点击/任务详情/领取任务/任务信息";
	/**
	 * Two positional slots, task name then success flag, e.g. "sign" and "true" give
	 * "click/soft_detail/get_reward/sign/true".
	 */
	public final static String CLICK_SOFTDO_REWARD = "click/soft_detail/get_reward/%1$s/%2$s";
	public final static String CLICK_SOFTDO_REWARD_DESC = "点击/任务详情/领取奖励/任务名称/成功标志";

	public final static String CLICK_WEBTASK_SIGN = "click/webtask/sign";
	public final static String CLICK_WEBTASK_SIGN_DESC = "点击/网页任务/签到";

	/**
	 * 市场列表页
	 */
	public final static String CLICK_MARKET_RETRY = "click/market/retry";
	public final static String CLICK_MARKET_RETRY_DESC = "点击/市场/重试按钮";

	public final static String CLICK_MARKET_ADS = "click/market/ad/%1$s";
	public final static String CLICK_MARKET_ADS_DESC = "点击/市场/广告/广告详情";

	public final static String CLICK_MARKET_HISTORY = "click/market/history";
	public final static String CLICK_MARKET_HISTORY_DESC = "点击/市场/换购历史";

	/*
	 * 换购商品详情
	 */

	public final static String CLICK_TRADE_RETRY = "click/market_detail/retry";
	public final static String CLICK_TRADE_RETRY_DESC = "点击/换购/重试按钮";

	public final static String CLICK_TRADE_BUY = "click/market_detail/buy/%1$s";
	public final static String CLICK_TRADE_BUY_DESC = "点击/换购商品详情/购买/商品信息";

	/*
	 * Y币换购
	 */

	public final static String CLICK_YYCOIN_YYINPUT = "click/yycoin/input";
	public final static String CLICK_YYCOIN_YYINPUT_DESC = "点击/Y币换购/输入YY号";

	public final static String CLICK_YYCOIN_BUY = "click/yycoin/buy/%1$s";
	public final static String CLICK_YYCOIN_BUY_DESC = "点击/Y币换购/兑换的信息";

	/*
	 * 换购详情
	 */
	public final static String CLICK_TRADEINFO_COPY = "click/tradeinfo_activity/copy";
	public final static String CLICK_TRADEINFO_COPY_DESC = "点击/换购详情/复制卡密";

	/**
	 * 下载标记
	 */
	public final static String DOWNLOAD_BEGIN = "download/start/%1$s";
	public final static String DOWNLOAD_BEGIN_DESC = "下载/开始/下载内容";

	public final static String DOWNLOAD_STOP = "download/stop/%1$s";
	public final static String DOWNLOAD_STOP_DESC = "下载/停止/下载内容";

	public final static String DOWNLOAD_EXCEPTION = "error/download/%1$s";
	public final static String DOWNLOAD_EXCEPTION_DESC = "异常/下载异常/游戏id";

	public final static String DOWNLOAD_SPEED = "download/speed/%1$s/%2$s";
	public final static String DOWNLOAD_SPEED_DESC = "下载/速度/游戏id/速度";

	public final static String DOWNLOAD_INSTALL = "download/install/%1$s";
	public final static String DOWNLOAD_INSTALL_DESC = "下载/安装/游戏id";

	public final static String DOWNLOAD_END = "download/finish/%1$s/%2$s";
	public final static String DOWNLOAD_END_DESC = "下载/结束/下载内容";

	public final static String REQUEST_EXCEPTION = "error/request";
	public final static String REQUEST_EXCEPTION_DESC = "异常/接口请求异常";

	static {
		// Only click and page-start keys are registered; startup, download and request-error keys
		// are not, so their methods pass description constants directly. Template keys are stored
		// with their placeholders, so only the unformatted template matches a lookup.
		hashKeyDesc.put(CLICK_MAIN_CLOSE, CLICK_MAIN_CLOSE_DESC);
		hashKeyDesc.put(CLICK_MAIN_HELP, CLICK_MAIN_HELP_DESC);
		hashKeyDesc.put(CLICK_MAIN_MARKET, CLICK_MAIN_MARKET_DESC);
		hashKeyDesc.put(CLICK_MAIN_SOFT, CLICK_MAIN_SOFT_DESC);
		hashKeyDesc.put(CLICK_MAIN_DIG, CLICK_MAIN_DIG_DESC);

		hashKeyDesc.put(CLICK_SOFT_RETRY, CLICK_SOFT_RETRY_DESC);

		hashKeyDesc.put(CLICK_SOFTDO_RETRY, CLICK_SOFTDO_RETRY_DESC);
		hashKeyDesc.put(CLICK_SOFTDO_GETJOB, CLICK_SOFTDO_GETJOB_DESC);
		hashKeyDesc.put(CLICK_SOFTDO_REWARD, CLICK_SOFTDO_REWARD_DESC);

		hashKeyDesc.put(CLICK_WEBTASK_SIGN, CLICK_WEBTASK_SIGN_DESC);

		hashKeyDesc.put(CLICK_MARKET_RETRY, CLICK_MARKET_RETRY_DESC);
		hashKeyDesc.put(CLICK_MARKET_ADS, CLICK_MARKET_ADS_DESC);
		hashKeyDesc.put(CLICK_MARKET_HISTORY, CLICK_MARKET_HISTORY_DESC);

		hashKeyDesc.put(CLICK_TRADE_RETRY, CLICK_TRADE_RETRY_DESC);
		hashKeyDesc.put(CLICK_TRADE_BUY, CLICK_TRADE_BUY_DESC);

		hashKeyDesc.put(CLICK_YYCOIN_YYINPUT, CLICK_YYCOIN_YYINPUT_DESC);
		hashKeyDesc.put(CLICK_YYCOIN_BUY, CLICK_YYCOIN_BUY_DESC);

		hashKeyDesc.put(CLICK_TRADEINFO_COPY, CLICK_TRADEINFO_COPY_DESC);

		hashKeyDesc.put(START_MAIN_ACTIVITY, START_MAIN_ACTIVITY_DESC);
		hashKeyDesc.put(START_MARKET_ACTIVITY, START_MARKET_ACTIVITY_DESC);
		hashKeyDesc.put(START_SOFT_ACTIVITY, START_SOFT_ACTIVITY_DESC);
		hashKeyDesc.put(START_SOFTDO_ACTIVITY, START_SOFTDO_ACTIVITY_DESC);
		hashKeyDesc.put(START_TRADEDO_ACTIVITY, START_TRADEDO_ACTIVITY_DESC);
	}

	/**
	 * On the first call it obtains the agent for instanceType with this context, then sets
	 * channel, product, external source and default strategy; later calls return without touching
	 * the agent, so a different context passed later is ignored.
	 */
	public static void init(Context context) {
		if (!initialized) {
			initialized = true;
			analyseAgent = YYAnalyseProxy.getPasInstance(instanceType, context);
			/* 设置平台以及渠道号 */
			analyseAgent.setChannel("android");
			analyseAgent.setProduct("yy_miner");
			// The source and its description both take the same SDKConfig.RunSource value.
			analyseAgent.setExternalSource(SDKConfig.RunSource);
			analyseAgent.setExternalSourceDesc(SDKConfig.RunSource);

			analyseAgent.setDefaultStrategy(StrategyEnum.STRATEGY_OF_IMMEDITALY);
		}
	}

	/**
	 * 点击上报，描述从hashKeyDesc中查找
	 * 
	 * @param key
	 *            代表事件，格式层级分明。用/来分隔层级
	 */
	public static void clickReport(Context context, String key) {
		// The lookup needs the exact key: a formatted key such as "click/homepage/dig/3" has no
		// entry, so desc is null and the event is sent with a null description.
		String desc = hashKeyDesc.get(key);
		analyseAgent.onEvent(context, key, desc);
	}

	/**
	 * 点击上报调用
	 * 
	 * @param context
	 * @param key
	 * @param desc
	 */
	public static void clickReport(Context context, String key, String desc) {
		// Skips hashKeyDesc; use this overload when the key was built with String.format or has no
		// registered description.
		analyseAgent.onEvent(context, key, desc);
	}

	/**
	 * 下载开始上报
	 * 
	 * @param context
	 * @param id
	 */
	public static void downloadReportBegin(Context context, String id) {
		// String.format puts id in the %1$s slot, e.g. "5" gives "download/start/5"; a null id
		// becomes the text "null".
		analyseAgent.onEvent(context, String.format(DOWNLOAD_BEGIN, id), DOWNLOAD_BEGIN_DESC);
	}

	/**
	 * 下载结束上报
	 * 
	 * @param context
	 * @param id
	 * @param result
	 */
	public static void downloadReportFinish(Context context, String id, boolean result) {
		// The boolean fills the second slot as text, e.g. id "42" and true give
		// "download/finish/42/true".
		analyseAgent.onEvent(context, String.format(DOWNLOAD_END, id, String.valueOf(result)), DOWNLOAD_END_DESC);
	}

	/**
	 * 下载速度上报
	 * 
	 * @param context
	 * @param id
	 * @param speed
	 */
	public static void downloadReportSpeed(Context context, String id, String speed) {
		// e.g. id "7" and speed "120" give "download/speed/7/120"; a null speed becomes the text
		// "null".
		String key = String.format(DOWNLOAD_SPEED, id, String.valueOf(speed));
		Log.d("PASReport", "speed report:" + speed);
		analyseAgent.onEvent(context, key, DOWNLOAD_SPEED_DESC);
	}

	/**
	 * 下载安装点击上报
	 * 
	 * @param context
	 * @param id
	 */
	public static void downloadInstall(Context context, String id) {
		String key = String.format(DOWNLOAD_INSTALL, id);
		// Logs the fully formatted key under the "PASReport" tag before sending, so the exact
		// event sent can be seen in logcat.
		Log.d("PASReport", "DOWNLOAD INSTALL :" + key);
		analyseAgent.onEvent(context, key, DOWNLOAD_INSTALL_DESC);
	}

	/**
	 * 下载停止上报
	 * 
	 * @param context
	 * @param id
	 */
	public static void downloadReportStop(Context context, String id) {
		analyseAgent.onEvent(context, String.format(DOWNLOAD_STOP, id), DOWNLOAD_STOP_DESC);
	}

	/**
	 * 下载异常上报
	 * 
	 * @param context
	 * @param id
	 * @param exception
	 */
	public static void downloadExceptionReport(Context context, String id, String exception) {
		// The exception text goes as an ExtraInfo pair under "exception" rather than in the key,
		// which carries only the id.
		analyseAgent.onEvent(context, String.format(DOWNLOAD_EXCEPTION, id), DOWNLOAD_EXCEPTION_DESC, new ExtraInfo("exception", exception));
	}

	/**
	 * 请求异常上报
	 * 
	 * @param context
	 * @param exception
	 */
	public static void errorExceptionReport(Context context, String exception) {
		// A fixed key with no placeholder, so all request errors share one event and the message
		// goes only in the ExtraInfo.
		analyseAgent.onEvent(context, REQUEST_EXCEPTION, REQUEST_EXCEPTION_DESC, new ExtraInfo("exception", exception));
	}

	public static void startupReport(Context context) {
		// Startup has no map entry, so its description constant is passed directly.
		analyseAgent.onEvent(context, STARTUP, STARTUP_DESC);
	}

	/**
	 * 页面上报接口，描述从hashKeyDesc中查找
	 * 
	 * @param context
	 * @param key
	 */
	public static void pageReport(Context context, String key) {
		// Same exact-key lookup as clickReport: templated page keys like START_SOFTDO_ACTIVITY
		// match only in unformatted form, so a formatted page key yields a null description.
		String desc = hashKeyDesc.get(key);
		analyseAgent.onEvent(context, key, desc);
	}

	/**
	 * 页面上报调用
	 * 
	 * @param context
	 * @param key
	 * @param desc
	 */
	public static void pageReport(Context context, String key, String desc) {
		// Use this overload for formatted page keys, e.g. passing START_SOFTDO_ACTIVITY_DESC with
		// the formatted key so a description is still sent.
		analyseAgent.onEvent(context, key, desc);
	}
}
