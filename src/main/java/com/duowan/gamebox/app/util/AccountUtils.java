/*
 * Returns an empty string as the refreshed auth token, whatever the context.
 */
package com.duowan.gamebox.app.util;

import android.content.Context;

public class AccountUtils {
    
	
	public static String refreshAuthToken(Context context) {
		return "";
	}

}
