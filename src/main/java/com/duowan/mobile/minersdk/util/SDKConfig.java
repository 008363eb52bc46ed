/*
 * Holds static string fields shared across the SDK. UName starts as null and RunSource starts as
 * "self"; the other fields hold fixed name strings. None of the fields is final, so any caller can
 * change them.
 */
package com.duowan.mobile.minersdk.util;

public class SDKConfig {
	
	///////////////////////机器共同这块/////////////////////
	public static String UName;
	
	public static String RUN_REPORT_NAME = "UName";
	public static String RUN_REPORT_FROM = "RunSource";
	public static String RunSource = "self";
	
	/// /////////////////////退出操作这块/////////////////////
	public static String RUN_EXIT_STRING = "ExitStr";
	
	public static String RUN_EXIT_IMG = "ExitImg";
	
	public static String RUN_EXIT_SHOW = "ExitShow";
}
