/*
 * Persists the miner's UI flags, entry times, user counters and account strings in one private
 * SharedPreferences file. The public accessors map each setting to a fixed key through typed
 * private helpers. Every write commits synchronously. Missing keys read back as false, -1 for
 * longs, 0 for ints and "" for strings.
 */
package com.duowan.mobile.minersdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MainSetting {

    /**
     * A single file name, opened with mode 0 (MODE_PRIVATE) in getPreferences.
     */
    private static String preferenceName = "miner_main_preference";

    private static String hammerIntroduce = "hammer_introduce";
    private static String rockIntroduce = "rock_introduce";
    private static String marketIntroduce = "market_introduce";
    private static String entryMarketTime = "entry_market_time";
    private static String entryTaskTime = "entry_task_time";
    private static String userHammer = "user_hammer";
    private static String userDiamand = "user_diamand";
    private static String bindYy = "bind_yy";
    private static String gameAccount = "game_account";
    private static String noExitConfirm = "no_exit_confirm";

    private static final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(preferenceName, 0);
    }

    private static void setBoolean(String key, boolean value, Context context) {
        // commit writes to disk before returning and blocks the calling thread. Its boolean result
        // is ignored, as in the other setters.
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    private static boolean getBoolean(String key, Context context) {
        return getPreferences(context).getBoolean(key, false);
    }

    private static void setLong(String key, long value, Context context) {
        getPreferences(context).edit().putLong(key, value).commit();
    }

    private static long getLong(String key, Context context) {
        // -1 marks a time that was never stored, which stays distinct from any real timestamp.
        return getPreferences(context).getLong(key, -1);
    }

    private static void setInt(String key, int value, Context context) {
        getPreferences(context).edit().putInt(key, value).commit();
    }

    private static int getInt(String key, Context context) {
        // Default 0 cannot be told apart from a stored 0.
        return getPreferences(context).getInt(key, 0);
    }

    private static void setString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    private static String getString(String key, Context context) {
        return getPreferences(context).getString(key, "");
    }

    /**
     * Stored under the rock_introduce key as a count, not as a flag like the market intro.
     */
    public static final int getRockIntrTimes(Context context) {
        return getInt(rockIntroduce, context);
    }

    public static final void setRockIntrTimes(Context context, int value) {
    	setInt(rockIntroduce, value, context);
    }
    
    public static final boolean getMarketIntr(Context context) {
    	return getBoolean(marketIntroduce, context);
    }

    public static final void setMarketIntr(Context context, boolean value) {
    	setBoolean(marketIntroduce, value, context);
    }
    
    public static final long getEntryMarketTime(Context context) {
    	return getLong(entryMarketTime, context);
    }

    public static final void setEntryMarketTime(Context context, long value) {
    	setLong(entryMarketTime, value, context);
    }
    
    public static final long getEntryTaskTime(Context context) {
    	return getLong(entryTaskTime, context);
    }

	public static final void setEntryTaskTime(Context context, long value) {
		setLong(entryTaskTime, value, context);
	}
	
	/**
	 * Persisted independently of Const.MY_HAMMER. Nothing in this class keeps the two in sync, and
	 * the same holds for diamonds.
	 */
	public static final int getUserHammer(Context context) {
		return getInt(userHammer, context);
	}
	
	
    public static final void setUserHammer(Context context, int value) {
    	setInt(userHammer, value, context);
    }
    
	public static final int getUserDiamand(Context context) {
		return getInt(userDiamand, context);
	}

	public static final void setUserDiamand(Context context, int value) {
		setInt(userDiamand, value, context);
	}
	
	/**
	 * Returns "" when no YY account has been saved.
	 */
	public static final String getUserBindYY(Context context) {
		return getString(bindYy, context);
	}

	public static final void setUserBindYY(Context context, String value) {
		setString(bindYy, value, context);
	}
	
	public static final String getUserGameAccount(Context context) {
		return getString(gameAccount, context);
	}

	public static final void setUserGameAccount(Context context, String value) {
		setString(gameAccount, value, context);
	}
	
	/**
	 * Reads false until setExitPromptDilogNotShow stores true.
	 */
	public static final boolean getExitPromptDilogNotShow(Context context) {
		return getBoolean(noExitConfirm, context);
	}

	public static final void setExitPromptDilogNotShow(Context context, boolean value) {
		setBoolean(noExitConfirm, value, context);
	}
}
