package com.duowan.gamebox.app.util;

import android.os.Build;

import com.duowan.gamebox.app.lpkinstaller.GeneralUtils;

import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UI helpers: image URLs, sizes, free space and the flag that sends the download list back home.
 */
public class UIUtils {

    /** The time zone of the server's dates. */
    public static final TimeZone CONFERENCE_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** Set when the download list asks the main screen to show its home tab. */
    public static boolean TOHOME = false;

    private static final Pattern SIZE = Pattern.compile("([0-9]+(?:[.,][0-9]+)?)\\s*([KMGT]?)B", Pattern.CASE_INSENSITIVE);

    /** The image URL on the image host: a path without a host gets the image host. */
    public static String getCDNImageUrl(String imageUrl) {
        return imageUrl == null ? null : CommonHelper.checkImgUrl(imageUrl);
    }

    /** Megabytes (rounded up) in a size label such as "12.5 MB" or "300 KB". */
    public static int getMbSize(String sizeLabel) {
        Matcher m = SIZE.matcher(sizeLabel == null ? "" : sizeLabel);
        if (!m.find()) {
            return 0;
        }
        double value = Double.parseDouble(m.group(1).replace(',', '.'));
        int power = m.group(2).length() == 0 ? -2 : "KMGT".indexOf(m.group(2).toUpperCase()) - 1;
        return (int) Math.ceil(value * Math.pow(1024, power));
    }

    public static boolean hasHoneycombMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /** Whether the external storage is mounted and has at least {@code sizeMb} megabytes free. */
    public static boolean isAvaiableSpace(int sizeMb) {
        return GeneralUtils.isSDCardMouted() && sizeMb <= GeneralUtils.getAvailableExternalMemorySize() / (1024 * 1024);
    }
}
