/*
 * Returns one id per installation, cached in a static field after the first read.
 */
package com.yy.sdk.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识（mid）：第一次使用时生成并保存，之后不变。
 */
public class UuidManager {

    private static final String PREFS = "yy_report";

    private static final String KEY_UUID = "uuid";

    private static String mUuid;

    public static synchronized String fetchUUid(Context context) {
        // The method is synchronized, so two concurrent first calls cannot create different ids;
        // context is used only while nothing is cached.
        if (mUuid == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            mUuid = prefs.getString(KEY_UUID, null);
            if (mUuid == null) {
                // Removing the hyphens from the 36-character UUID leaves 32 hex characters.
                mUuid = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_UUID, mUuid).commit();
            }
        }
        return mUuid;
    }
}
