/*
 * Process-wide holder for the installer_settings preferences: getInstance opens them on first use
 * and seeds defaults, after which getSettings and putBoolean read and write boolean flags.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

	private static final Settings INSTANCE = new Settings();
	private static final String PRE_SETTINGS = "installer_settings";
	private SharedPreferences preferences;
	private boolean inited;

	public static Settings getInstance(Context context) {
		if (!INSTANCE.inited) {
			init(context);
		}
		return INSTANCE;
	}

	/**
	 * Reads the three flags with defaults false, true, true and writes them back. Later
	 * getSettings calls, whose own default is false, therefore see true for verify and silent
	 * until they are changed.
	 */
	private static void init(Context context) {
		INSTANCE.preferences = context.getSharedPreferences(PRE_SETTINGS,
				Context.MODE_PRIVATE);
		boolean install2sdcard = INSTANCE.preferences.getBoolean(
				Preferences.SETTINGS_INSTALL2SDCARD, false);
		boolean verify = INSTANCE.preferences.getBoolean(
				Preferences.SETTINGS_VERIFY, true);
		boolean silent = INSTANCE.preferences.getBoolean(
				Preferences.SETTINGS_SILENT, true);

		INSTANCE.putBoolean(Preferences.SETTINGS_INSTALL2SDCARD,
				install2sdcard);
		INSTANCE.putBoolean(Preferences.SETTINGS_VERIFY, verify);
		INSTANCE.putBoolean(Preferences.SETTINGS_SILENT, silent);
		INSTANCE.inited = true;
	}

	public boolean getSettings(String which) {
		return INSTANCE.preferences.getBoolean(which, false);
	}

	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = INSTANCE.preferences.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously before returning.
		editor.commit();
	}
}
