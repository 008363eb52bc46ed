/*
 * Key names for the installer's boolean SharedPreferences flags; Settings.init writes defaults for
 * the first three.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

public interface Preferences {
    public static final String SETTINGS_INSTALL2SDCARD = "install2sdcard";
    public static final String SETTINGS_VERIFY = "verify";
    public static final String SETTINGS_SILENT = "silent";
    public static final String APP_CHECKUPDATED = "app_checkupdated";
    public static final String UPDATE_CHECKTIME = "update_checktime";
    public static final String SCANED = "scaned";
}
