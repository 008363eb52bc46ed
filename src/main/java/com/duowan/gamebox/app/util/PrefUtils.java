/*
 * Reads and writes the app's settings and account data in the default SharedPreferences, mostly
 * through get/set pairs keyed by fixed strings. Some keys are scoped to the signed-in account.
 * They are prefixed with the stored passport (getPassPort) or the numeric uid (getYYUid), so those
 * calls read a different slot once the account changes. Several values are also held in public
 * static fields that act as lazy caches. A getter loads its field from preferences when it holds
 * its unloaded marker (-1 or null), and the matching setter updates both the preference and the
 * field. Every write uses commit(), which saves synchronously.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.util.EncodingUtils;

public class PrefUtils {
	public static boolean REFLASHDATA = false;
	
	/**
	 * Cache of the minner_point preference: -1 not yet read, 0 false, 1 true; filled by
	 * getMinnerPoint and set to 1 by setMinnerPoint.
	 */
	public static int MINNER_POINT = -1;
	/**
	 * Cache for getNickName; null means reload from preferences, which LoginOut forces.
	 */
	public static String NICKNAME = null;
	/**
	 * Cache of the current account's semicolon-delimited report list; null means reload from
	 * preferences.
	 */
	public static String REPORT_TEMP = null;
	/**
	 * Cache of the stored recommend JSON; null means not yet read.
	 */
	public static String RECOMMEND_GAME = null;
	/**
	 * Cache of the account's message count; -1 means not yet read, while the 0 that LoginOut
	 * stores is returned as is without reading preferences.
	 */
	public static int NEWMSG = -1;

	// cached "pref_local_times" value: -1 not loaded, 0 false, 1 true
	private static int usingLocalTime = -1;

	/**
	 * The key embeds the uid, so each account keeps its own flag; with no uid stored the key ends
	 * in 0.
	 */
	public static void setCheckUser(Context context, boolean value) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean("check_user_" + PrefUtils.getYYUid(context), value)
				.commit();
	}

	/**
	 * Reads false when nothing was stored for the current uid.
	 */
	public static boolean getCheckUser(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("check_user_" + PrefUtils.getYYUid(context), false);
	}

	/**
	 * Writes through, so later getRecommedGame calls see the new JSON without reading storage.
	 */
	public static void setRecommedGame(Context context, String resultJson) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("search_recommend_game", resultJson).commit();
		RECOMMEND_GAME = resultJson;
	}

	public static String getRecommedGame(Context context) {
		// Only the first call after process start reads storage; when nothing was saved the empty
		// string is cached, so later calls also skip the read.
		if (RECOMMEND_GAME == null) {
			RECOMMEND_GAME = PreferenceManager.getDefaultSharedPreferences(
					context).getString("search_recommend_game", "");
		}
		return RECOMMEND_GAME;
	}

	public static void setPushMsg(Context context, String resultJson) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("PushMsgCustomContent", resultJson).commit();
	}

	public static String getPushMsg(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString("PushMsgCustomContent", "");
	}

	/**
	 * The flag can only be set to true here; nothing in this class stores false.
	 */
	public static void setMinnerPoint(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("minner_point", true).commit();
		MINNER_POINT = 1;
	}

	public static boolean getMinnerPoint(Context context) {
		// Loads once: the stored boolean is mapped to 1 or 0, so the -1 marker never returns.
		if (MINNER_POINT == -1) {
			boolean bb = PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean("minner_point", false);
			if (bb) {
				MINNER_POINT = 1;
			} else {
				MINNER_POINT = 0;
			}
		}
		return (MINNER_POINT == 1 ? true : false);
	}

	public static boolean getDownloadApkOnlyWifiSetting(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_key_download_apk_setting", false);
	}

	/**
	 * Returns true on Wi-Fi whatever the setting says; on any other network, or with none, it
	 * returns the stored setting, true by default; if reading connectivity throws, the caught
	 * exception leaves the result false.
	 */
	public static boolean getShowImagesOn3GSetting(Context context) {
		boolean is3G = false;
		try {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// active network
			NetworkInfo mobInfo = connManager
					.getActiveNetworkInfo();
			if (mobInfo != null && mobInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				is3G = true;
			} else {
				return PreferenceManager.getDefaultSharedPreferences(context)
						.getBoolean("pref_key_show_images_setting", true);
			}
		} catch (Exception e) {

		}
		return is3G;
	}

	/**
	 * True only when there is an active network that also reports itself available;
	 * getActiveNetworkInfo gives null with no connection.
	 */
	public static boolean isHasNetWork(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobInfo = connManager
				.getActiveNetworkInfo();
		return (mobInfo != null && mobInfo.isAvailable());
	}

	/**
	 * The user counts as signed in only when both the UDB token and the passport are non-empty;
	 * either one empty means signed out.
	 */
	public static boolean ifLogin(Context context) {
		return (getUdbAccessToken(context).length() > 0 && getPassPort(context)
				.length() > 0);
	}

	/**
	 * Falls back to the fixed label if reading the model throws.
	 */
	public static String getDeviceName() {
		String name = "未知";
		try {
			Build bd = new Build();
			name = bd.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * Defaults to true when the user never changed the setting, as does the delete-after-install
	 * setting below.
	 */
	public static boolean getAutInstallAfterDLSetting(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_key_aut_install_setting", true);
	}

	public static boolean getDeleteAPKAfterInstallSetting(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_key_delete_after_install_setting", true);
	}

	/**
	 * Picks the device zone when the local-time preference is on, otherwise the fixed zone from
	 * UIUtils.
	 */
	public static TimeZone getDisplayTimeZone(Context context) {
		return isUsingLocalTime(context) ? TimeZone.getDefault()
				: UIUtils.CONFERENCE_TIME_ZONE;
	}

	public static boolean isUsingLocalTime(Context context) {
		return isUsingLocalTime(context, false);
	}

	/**
	 * Caches the preference as -1/0/1 in usingLocalTime; pass forceRequery true after the
	 * preference changes, otherwise the first value read stays in effect for the life of the
	 * process.
	 */
	public static boolean isUsingLocalTime(Context context, boolean forceRequery) {
		if (usingLocalTime == -1 || forceRequery) {
			usingLocalTime = PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean("pref_local_times", false) ? 1 : 0;
		}
		return (usingLocalTime == 1 ? true : false);
	}

	/**
	 * The key is the passport plus a suffix, so passport "abc" stores under "abc_total_k_dou";
	 * with no passport stored the key is just the suffix.
	 */
	public static void setKdou(Context context, int k_dou) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putInt(PrefUtils.getPassPort(context) + "_total_k_dou", k_dou)
				.commit();
	}
	
	
	public static int getKdou(Context context) {
		 return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(PrefUtils.getPassPort(context) + "_total_k_dou", 0);
	}

	/**
	 * Writes the account's key and refreshes the NEWMSG cache in one step.
	 */
	public static void setNewMsgCount(Context context, int old) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putInt(PrefUtils.getPassPort(context) + "_BroadcastCount", old)
				.commit();
		NEWMSG = old;
	}

	public static int getNewMsgCount(Context context) {
		// The cache is not keyed by account, so a count loaded for one passport is returned for
		// another until setNewMsgCount or LoginOut replaces it.
		if (NEWMSG == -1) {
			NEWMSG = PreferenceManager.getDefaultSharedPreferences(context)
					.getInt(PrefUtils.getPassPort(context) + "_BroadcastCount",
							0);
		}
		return NEWMSG;
	}

	/**
	 * Records today's day string from TimeUtils.getDayY4M2D2 under the account's key; getSignatrue
	 * compares against it.
	 */
	public static void setSignnatureDay(Context context) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putString(
						PrefUtils.getPassPort(context) + "_sign_nature_day",
						com.duowan.gamebox.app.util.TimeUtils
								.getDayY4M2D2(new Date())).commit();
	}

	/**
	 * NICKNAME and REPORT_TEMP go back to null so they reload for the next account, while NEWMSG
	 * becomes 0 rather than -1, so the count reads as zero without touching storage. Stored
	 * preferences, tokens and passport are left as they are.
	 */
	public static void LoginOut() {
		NICKNAME = null;
		REPORT_TEMP = null;
		NEWMSG = 0;
	}

	// -1 ，初始状态
	// 0 , 未签到
	// 1 ， 已签到
	public static int getSignatrue(Context context) {
		String last = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(
						PrefUtils.getPassPort(context) + "_sign_nature_day", "");
		// No day recorded yet for this passport.
		if (last.length() == 0) {
			return -1;
		}
		String current = TimeUtils.getDayY4M2D2(new Date());
		// Plain string equality of two formatted days: a record from any earlier day gives 0, the
		// same day gives 1.
		if (last.equals(current)) {
			return 1;
		} else {
			return 0;
		}
	}

	public static void setAccessToken(Context context, String accessToken) {
		PreferenceManager
				.getDefaultSharedPreferences(context).edit()
				.putString("pref_access_token", accessToken).commit();
	}

	public static String getAccessToken(Context context) {
		String result = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("pref_access_token", "");
		if (result.length() > 0) {
		}
		return result;
	}

	public static void setUdbAccessToken(Context context, String accessToken) {
		PreferenceManager
				.getDefaultSharedPreferences(context).edit()
				.putString("pref_udb_access_token", accessToken).commit();
	}

	public static String getUdbAccessToken(Context context) {
		// An empty result makes ifLogin report signed out.
		String result = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("pref_udb_access_token", "");
		if (result.length() > 0) {
		}
		return result;
	}

	/**
	 * save current pass port
	 * 
	 * @param context
	 */
	public static void setPassPort(Context context, String passport) {
		// Changing the passport switches which keys the passport-scoped getters read, but cached
		// NEWMSG and REPORT_TEMP keep the previous account's values until reset.
		PreferenceManager
				.getDefaultSharedPreferences(context).edit()
				.putString("pref_passport", passport).commit();
	}

	/**
	 * Changing the uid moves check_user_ and nick_name lookups to that uid's keys; the NICKNAME
	 * cache is not cleared here.
	 */
	public static void setYYUid(Context context, long uid) {
		PreferenceManager
				.getDefaultSharedPreferences(context).edit()
				.putLong("pref_uid", uid).commit();
	}

	/**
	 * Returns 0 when no uid is stored, and keys built from it then carry 0.
	 */
	public static long getYYUid(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"pref_uid", 0L);
	}

	// report which brocast
	public static void setReportBrocast(Context context, String rid) {
		// Appends the id plus a semicolon to the current list, which reads as ";" when nothing is
		// stored. Each id therefore sits between semicolons: "42" first gives ";42;", then "7"
		// gives ";42;7;". Reading through getReportBrocast first loads the stored list before the
		// append.
		REPORT_TEMP = getReportBrocast(context) + rid + ";";
		PreferenceManager
				.getDefaultSharedPreferences(context).edit()
				.putString(PrefUtils.getPassPort(context) + "report_brocast",
						REPORT_TEMP).commit();
	}

	public static String getReportBrocast(Context context) {
		// The ";" default keeps the leading delimiter in place for the first append.
		if (REPORT_TEMP == null) {
			REPORT_TEMP = PreferenceManager.getDefaultSharedPreferences(context)
					.getString(
							PrefUtils.getPassPort(context) + "report_brocast",
							";");
		}
		return REPORT_TEMP;
	}

	/**
	 * get pass port
	 * 
	 * @param context
	 * @return
	 */
	public static String getPassPort(Context context) {
		// The passport prefixes most per-account keys in this class; while it is empty those keys
		// fall back to their bare suffixes.
		String result = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("pref_passport", "");
		if (result.length() > 0) {
		}
		return result;
	}

	public static String getNickName(Context context) {
		// Loaded from the uid-scoped key once per cache reset; when no nickname is stored, the
		// passport is used and cached in its place.
		if (NICKNAME == null) {
			NICKNAME = PreferenceManager.getDefaultSharedPreferences(context)
					.getString(
							PrefUtils.getYYUid(context) + "nick_name",
							PrefUtils.getPassPort(context));
		}
		return NICKNAME;
	}

	/**
	 * Updates storage and cache together so getNickName returns the new name at once.
	 */
	public static void setNickName(Context context, String nick) {
		PreferenceManager
				.getDefaultSharedPreferences(context).edit()
				.putString(PrefUtils.getYYUid(context) + "nick_name", nick)
				.commit();
		NICKNAME = nick;
	}

	/**
	 * get cache version number by local file, if find in {@link Context} return
	 * last update version else return default value("").
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionNumber(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"pref_version_number", "");
	}

	/*
	 * save version number to local file
	 */
	public static void setVersionNumber(Context context, String versionNumber) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("pref_version_number", versionNumber)
				.commit();
	}

	/**
	 * set last version check time to {@link Context} file
	 */
	public static void setVersionCheckTime(Context context, long curTime) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("pref_version_check_time", curTime).commit();
	}

	/**
	 * get last version check time from {@link Context} file
	 */
	public static long getVersionCheckTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"pref_version_check_time", 0L);
	}

	/**
	 * save version update content to {@link Context} file
	 */
	public static void setVersionUpdate(Context context, String versionNumber,
			String updatedContent) {
		// Each version number gets its own key, so version "2.1" stores under
		// "pref_version_update_2.1" and notes for several versions sit side by side.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(
						"pref_version_update_" + versionNumber,
						updatedContent).commit();
	}

	/**
	 * get version update by local file
	 */
	public static String getVersionUpdate(Context context, String versionNumber) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				"pref_version_update_" + versionNumber, "");
	}

	/**
	 * True until setConfigFirstOpen stores false; no method here sets it back to true.
	 */
	public static boolean getConfigFirstOpen(Context context) {
		boolean firstOpen = PreferenceManager.getDefaultSharedPreferences(
				context).getBoolean("pref_first_open", true);
		return firstOpen;
	}

	public static void setConfigFirstOpen(Context context) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean("pref_first_open",
						false).commit();
	}

	/**
	 * True until setShowChannelRecommends stores false.
	 */
	public static boolean getShowChannelRecommends(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_channel_recommand_open", true);
	}

	public static void setShowChannelRecommends(Context context) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putBoolean("pref_channel_recommand_open",
						false).commit();
	}

	public static int getHomeRecommendsLastId(Context context, String name) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(
				"pref_games_recommend_last_id_key",
				1);
	}

	public static void setHomeRecommendsLastId(Context context, String name,
			int lastId) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putInt("pref_games_recommend_last_id_key", lastId)
				.commit();
	}

	public static void setRecommendRefreshTime(Context context) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putLong("pref_games_recommend_upd_time", 0L)
				.commit();
	}

	public static Long getRecommendRefreshTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"pref_games_recommend_upd_time", 0L);
	}

	public static void setTopRefreshTime(Context context) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putLong("pref_games_top_last_upd_time",
						0L).commit();
	}

	public static Long getTopRefreshTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"pref_games_top_last_upd_time",
				0L);
	}

	/**
	 * Stamps the current wall-clock time in milliseconds; the getter returns 0 until the first
	 * call.
	 */
	public static void setCategoryRefreshTime(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("pref_games_category_upd_time", System.currentTimeMillis())
				.commit();
	}

	public static Long getCategoryRefreshTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"pref_games_category_upd_time",
				0L);
	}

	public static void setTagsRefreshTime(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putLong("pref_games_tags_upd_time", System.currentTimeMillis()).commit();
	}

	/**
	 * Reads the stamp written by setTagsRefreshTime.
	 */
	public static Long getGameCategoryRefreshTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getLong("pref_games_tags_upd_time", 0L);
	}

	public static void setSearchRecommendRefreshTime(Context context) {
		PreferenceManager
				.getDefaultSharedPreferences(context)
				.edit()
				.putLong("pref_games_search_recommend_upd_time",
						System.currentTimeMillis()).commit();
	}

	public static Long getSearchRecommendRefreshTime(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(
				"pref_games_search_recommend_upd_time", 0L);
	}

	public static void setOnlyDownloadImageInWifi(Context context, Boolean bool) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("pref_download_images_only_wifi", bool)
				.commit();
	}

	public static boolean onlyDownloadImageInWifi(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_download_images_only_wifi", true);
	}

	/**
	 * Returns commit()'s result, true when the write reached storage.
	 */
	public static boolean putLong(Context context, String key, long value) {
		SharedPreferences.Editor sp = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		sp.putLong(key, value);
		return sp.commit();
	}

	/**
	 * Uses -1 as the missing-value default, which cannot be told apart from a stored -1.
	 */
	public static long getLong(Context context, String key) {
		return getLong(context, key, -1L);
	}

	public static long getLong(Context context, String key, long dValue) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sp.getLong(key, dValue);
	}

	public static boolean putString(Context context, String key, String value) {
		SharedPreferences.Editor sp = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		sp.putString(key, value);
		return sp.commit();
	}

	/**
	 * Missing keys read as an empty string.
	 */
	public static String getString(Context context, String key) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sp.getString(key, "");
	}

	/**
	 * put has new version to {@link Context} file
	 * 
	 * @param context
	 * @param isSuccess
	 *            whether a new version is available
	 */
	public static void putHasNewVersion(Context context, Boolean isSuccess) {
		SharedPreferences.Editor sp = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		sp.putBoolean("pref_has_new_version", isSuccess);
		sp.commit();
	}

	/**
	 * get has new version from {@link Context} file
	 * 
	 * @param context
	 * @return whether a new version is available, false by default
	 */
	public static Boolean getNewVersion(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("pref_has_new_version", false);
	}

	/**
	 * put new version number to {@link Context} file
	 * 
	 * @param context
	 */
	public static void putNewVersionNumber(Context context,
			String newVersionNumber) {
		SharedPreferences.Editor sp = PreferenceManager
				.getDefaultSharedPreferences(context).edit();
		sp.putString("pref_new_version_number", newVersionNumber);
		sp.commit();
	}

	/**
	 * get new version number from {@link Context} file
	 * 
	 * @param context
	 * @return new version number
	 */
	public static String getNewVersionNumber(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString("pref_new_version_number", "");
	}

	/**
	 * Builds the avatar URL from the stored uid, read through the application context. The folder
	 * is the last four digits of the uid, left-padded with zeros when shorter: uid 987654 gives
	 * 7654, uid 123 gives 0123, and uid 0 (none stored) gives 0000. The file name repeats the full
	 * uid with a size suffix.
	 */
	public static String getPhoto() {
		Long yyUid = PrefUtils.getYYUid(GameBoxApplication.getContext());
		String uidYYStr = yyUid + "";

		int len = uidYYStr.length();

		String realDir = "";
		// directory is the last 4 digits of the uid, left-padded with zeros
		double num = Math.ceil(Math.random() * 5 + 0) - 1;
		// Count of zeros to pad; it is only used when the uid has fewer than four digits.
		int digitLenLT5 = 4 - len;

		if (len >= 4) {
			realDir = uidYYStr.substring(len - 4, len);
		} else {
			for (int j = 0; j < digitLenLT5; j++) {
				realDir += "0";
			}
			realDir += uidYYStr;
		}

		return "http://face.gamebox.example/userface/" + realDir + "/" + uidYYStr + "/"+ uidYYStr + "_100_100.jpg";
	}

	/**
	 * Lookup table filled from the raw resource by getGameKey; it stays empty until a load
	 * succeeds.
	 */
	static Map<String, String> extra = new HashMap<String, String>();

	public static String getGameKey(Context context, String gameName) {
		// An empty map triggers a load, so if loading fails or the resource holds no entries,
		// every call tries again.
		if (extra.size() == 0) {
			try {
				// 解析json
				Resources r = context.getResources();
				InputStream is = r.openRawResource(R.raw.ggk);
				// Sizes the buffer from available() and reads once, relying on the whole resource
				// arriving in that single read.
				byte[] buffer = new byte[is.available()];
				is.read(buffer);

				String jsonstr = EncodingUtils.getString(buffer, "UTF-8");

				is.close();
				if (jsonstr != null) {
					Gson gson = new Gson();
					// Parses a flat JSON object of string keys and values; the anonymous TypeToken
					// carries the generic type Gson needs.
					extra = gson.fromJson(jsonstr,
							new TypeToken<Map<String, String>>() {
							}.getType());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returns null when the name is not a key or the load failed.
		return extra.get(gameName);
	}
}
