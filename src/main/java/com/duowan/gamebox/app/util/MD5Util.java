/*
 * Hashes the UTF-8 bytes of the text with MessageDigest and writes the 16-byte digest as 32 hex
 * characters. A null text throws NullPointerException.
 */
package com.duowan.gamebox.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text (UTF-8) as lower-case hex, for request signatures.
 */
public class MD5Util {

    public static String getMD5String(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so that -1 prints as "ff" rather
                // than as a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must support both MD5 and UTF-8, so both checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
