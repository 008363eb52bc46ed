/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16 digest bytes as hex.
 */
package com.duowan.mobile.minersdk.util.encode;

import java.security.MessageDigest;

/**
 * MD5 摘要，结果为 32 位小写十六进制串（用作缓存文件名）。
 */
public class MD5Encode {

    public static String MD5(String src) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits, so byte 0x0a gives "10a" and
                // substring(1) keeps "0a", preserving the leading zero.
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The decimal hashCode may be negative and is not 32 characters long.
            return String.valueOf(src.hashCode());
        }
    }
}
