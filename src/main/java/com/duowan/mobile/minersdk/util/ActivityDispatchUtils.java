/*
 * Builds explicit intents for the SDK's screens and starts them from the caller's context. Each
 * method targets one activity class and attaches only the extras that screen needs. The public
 * static string keys declared beside the methods are the names those extras are stored under, so a
 * receiving activity must read them with the same keys. The main screen also gets a value from
 * UUIDManager, the caller's origin tag and exit-button settings. The web-task screen is the only
 * one started for a result.
 */
package com.duowan.mobile.minersdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.minersdk.activity.MinerHelpActivity;
import com.duowan.mobile.minersdk.activity.MinerMainActivity;
import com.duowan.mobile.minersdk.activity.MinerMarketActivity;
import com.duowan.mobile.minersdk.activity.MinerTaskDoActivity;
import com.duowan.mobile.minersdk.activity.MinerTaskListActivity;
import com.duowan.mobile.minersdk.activity.MinerTradeActivity;
import com.duowan.mobile.minersdk.activity.MinerTradeHistoryActivity;
import com.duowan.mobile.minersdk.activity.MinerTradeInfoActivity;
import com.duowan.mobile.minersdk.activity.MinerWebTaskActivity;
import com.duowan.mobile.minersdk.activity.MinerYYCoinActivity;

public class ActivityDispatchUtils {

    /**
     * Uses default exit settings: image 0, text null and exit button hidden.
     */
    public static void startMinerMainActivity(Context context, String from) {
        startMinerMainActivity(context, from, 0, null, false);
    }

    /**
     * Stores five extras: the value returned by UUIDManager.fetchUUID under RUN_REPORT_NAME, the
     * origin tag and the three exit-button values, each under its own SDKConfig key.
     */
    public static void startMinerMainActivity(Context context, String from, int exitImg, String exitText, boolean exitShow) {
        Intent intent = new Intent(context, MinerMainActivity.class);
        intent.putExtra(SDKConfig.RUN_REPORT_NAME, UUIDManager.fetchUUID(context));
        intent.putExtra(SDKConfig.RUN_REPORT_FROM, from);
        intent.putExtra(SDKConfig.RUN_EXIT_SHOW, exitShow);
        intent.putExtra(SDKConfig.RUN_EXIT_STRING, exitText);
        intent.putExtra(SDKConfig.RUN_EXIT_IMG, exitImg);

        context.startActivity(intent);
    }

    public static void startMinerMarketActivity(Context context) {
        Intent intent = new Intent(context, MinerMarketActivity.class);

        context.startActivity(intent);
    }

    public static void startMinerTaskListActivity(Context context) {
        Intent intent = new Intent(context, MinerTaskListActivity.class);

        context.startActivity(intent);
    }

    public static void startMinerHelpActivity(Context context) {
        Intent intent = new Intent(context, MinerHelpActivity.class);

        context.startActivity(intent);
    }

    /**
     * Extra key for the int task id passed to MinerTaskDoActivity. It is non-final, so reassigning
     * it changes the key for every later call.
     */
    public static String INTENT_PARAM_TASKID_ID = "SOFTID";

    public static void startMinerTaskDoActivity(Context context, int taskID) {
        Intent intent = new Intent(context, MinerTaskDoActivity.class);
        intent.putExtra(INTENT_PARAM_TASKID_ID, taskID);

        context.startActivity(intent);
    }

    public static String INTENT_PARAM_WEBTASK_URL = "WEBURL";
    /**
     * Request code 2 comes back to the starting activity's onActivityResult, where it tells this
     * result apart from others.
     */
    public static int INTENT_PARAM_WEBTASK_REQUESTCODE = 2;

    /**
     * The context is cast to Activity before starting, so passing an application or service
     * context throws ClassCastException.
     */
    public static void startMinerWebTaskActivityForResult(Context context, String url) {
        Intent intent = new Intent(context, MinerWebTaskActivity.class);
        intent.putExtra(INTENT_PARAM_WEBTASK_URL, url);

        ((Activity)context).startActivityForResult(intent,INTENT_PARAM_WEBTASK_REQUESTCODE);
    }

    /**
     * Goods id key shared by startMinerTradeDoActivity and startMinerYYtradeActivity, so both
     * screens find the id under the same name.
     */
    public static String INTENT_PARAM_GOODSID_ID = "GOODSID";

    public static void startMinerTradeDoActivity(Context context, int goodsID) {
        Intent intent = new Intent(context, MinerTradeActivity.class);
        intent.putExtra(INTENT_PARAM_GOODSID_ID, goodsID);

        context.startActivity(intent);
    }

    public static void startMinerHistoryActivity(Context context) {
        Intent intent = new Intent(context, MinerTradeHistoryActivity.class);

        context.startActivity(intent);
    }

    public static String INTENT_PARAM_TRADEID_ID = "TRADEID";

    public static void startMinerTradeInfoActivity(Context context, int tradeid) {
        Intent intent = new Intent(context, MinerTradeInfoActivity.class);
        intent.putExtra(INTENT_PARAM_TRADEID_ID, tradeid);

        context.startActivity(intent);
    }

    public static String INTENT_PARAM_YYCOIN_MES = "YYCOIN";
    public static String INTENT_PARAM_YYCOIN_PRICE = "YYPRICE";

    /**
     * Puts the coin string under YYCOIN, the goods id under the shared GOODSID key and the price
     * as an int under YYPRICE.
     */
    public static void startMinerYYtradeActivity(Context context, String yycoin, int goodsid, int goodsPrice) {
        Intent intent = new Intent(context, MinerYYCoinActivity.class);
        intent.putExtra(INTENT_PARAM_YYCOIN_MES, yycoin);
        intent.putExtra(INTENT_PARAM_GOODSID_ID, goodsid);
        intent.putExtra(INTENT_PARAM_YYCOIN_PRICE, goodsPrice);

        context.startActivity(intent);
    }
}
