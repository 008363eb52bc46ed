/*
 * Holds fixed storage locations and file names for gpk packages under /sdcard/gpk.
 * APPLICATION_APK_PATH is written out as a literal rather than built from the other constants.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

public class GpkConstants {
	
	public static final String GPK_DIR = "/sdcard/gpk";
	
	//gpk临时目录
	public static final String GPK_TEMP_DIR = "";
	
	public static final String MAINIFEST_DAT = "mainifest.dat";
	public static final String APPLICATION_APK = "application.apk";
	public static final String DATA_DAT = "";
	
	public static final String MAINIFEST_DAT_PATH = "";
	public static final String APPLICATION_APK_PATH = "/sdcard/gpk/gpktemp/application.apk";
	public static final String DATA_DAT_PATH = "";
}
