package com.duowan.gamebox.app.push;

import com.duowan.gamebox.app.util.PushUtils;

/**
 * The push helpers under the name the push set-up in GameBoxActivity uses (meta-data such as the
 * "api_key"); they are PushUtils'.
 */
public class Utils extends PushUtils {
}
