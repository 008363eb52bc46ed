/*
 * Decides whether another app belongs to the MMINER_CHANNEL channel by reading a shared XML file
 * that app exposes through a content provider. The provider's authority is the package name plus
 * PROVIDER_EXT. checkChannelVaild first looks in channelMap, and on a miss it calls loadChannel,
 * which opens the file through openSharedDataParser, reads the "channelid" value and caches it.
 * Failed lookups are cached as null, so they are not retried until init clears the map. channelMap
 * is a plain static HashMap with no locking.
 */
package com.duowan.mobile.minersdk.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class ParseChannelUtil {

	public static final String PROVIDER_EXT = ".yygamesdkprovider";
	public static final String SHARED_FILE = "yygamesdksharedata.mp3";

	public static String MMINER_CHANNEL = "FROM_CPSHZ_CCWK";

	public static HashMap<String, String> channelMap = new HashMap<String, String>();

	// 读取解析文件
	private static SdkSharedDataParser openSharedDataParser(Context context, String packagenRuningInfo) {
		SdkSharedDataParser parser = null;
		if (null != context) {
			String uri = "content://" + packagenRuningInfo + PROVIDER_EXT + "/" + SHARED_FILE;
			Uri fileUri = Uri.parse(uri);
			ContentResolver resolver = context.getContentResolver();
			try {
				// A missing provider or file shows up as an exception here. It is logged, and
				// parser stays null.
				AssetFileDescriptor afd = resolver.openAssetFileDescriptor(fileUri, "r");
				if (null != afd) {
					FileInputStream inputStream = afd.createInputStream();
					parser = new SdkSharedDataParser(inputStream);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return parser;
	}

	public static void init() {
		channelMap.clear();
	}

	/**
	 * 检查是不是矿工的
	 */
	public static boolean checkChannelVaild(Context context, String packagenRuningInfo) {

		boolean isValid = false;

		// This uses containsKey rather than a null check on get, because a cached null means an
		// earlier lookup already failed and should not be repeated.
		if (channelMap.containsKey(packagenRuningInfo)) {
			String channel = channelMap.get(packagenRuningInfo);
			Log.d("MinerSdk", "成功：channea(from hashMap): " + packagenRuningInfo + " =" + channel);
			if (channel != null) {
				if (MMINER_CHANNEL.equals(channel)) {
					isValid = true;
				}
			}
		} else {
			String channel = loadChannel(context, packagenRuningInfo);

			if (channel != null) {
				if (MMINER_CHANNEL.equals(channel)) {
					isValid = true;
				}
			}
		}

		return isValid;
	}
	
	private static String loadChannel(Context context, String packagenRuningInfo) {
		String channel = null;
		SdkSharedDataParser parser = openSharedDataParser(context, packagenRuningInfo);

		if (parser != null) {
			channel = parser.getString("channelid");
			// The value is cached even when the file has no channelid element, in which case null
			// is stored.
			channelMap.put(packagenRuningInfo, channel);
			Log.d("MinerSdk", "成功：channea: " + packagenRuningInfo + " =" + channel);
		} else {
			Log.d("MinerSdk", "失败：channea: " + packagenRuningInfo + " =" + channel);
			channelMap.put(packagenRuningInfo, null);
		}

		return channel;
	}
}
