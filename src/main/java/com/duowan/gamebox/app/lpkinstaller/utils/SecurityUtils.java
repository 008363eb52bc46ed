/*
 * Holds a reversible nibble encoding and MD5 hex helpers: encrypt and decrypt are inverses, and
 * both getMd5 overloads digest a string's bytes and format the digest with toHexString.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class SecurityUtils {

    private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Needs an even-length input, two bytes per output byte; an odd length makes srcArr[i + 1]
     * throw ArrayIndexOutOfBoundsException. Example: 0x7B, 0x86 gives (3 << 4) + 0xC = 0x3C.
     */
    public static byte[] decrypt(byte[] srcArr) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int value = 0;
        int high = 0;
        int lower = 0;
        int i = 0;
        while (i < srcArr.length) {
            high = (srcArr[i] - 0x78) << 4;
            lower = srcArr[i + 1] - 0x7A & 0xF;
            value = high + lower;
            // write keeps only the low 8 bits, so the negative sums from signed input bytes still
            // yield the right byte.
            baos.write(value);
            i += 2;
        }
        return baos.toByteArray();
    }

    /**
     * Each byte becomes two bytes: the high nibble plus 0x78, then the low nibble plus 0x7A. So
     * 0x3C becomes 0x7B, 0x86.
     */
    public static byte[] encrypt(byte[] srcArr) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int high = 0;
        int lower = 0;
        for (int i = 0; i < srcArr.length; i++) {
            high = (srcArr[i] >> 4 & 0xF) + 0x78;
            lower = (srcArr[i] & 0xF) + 0x7A;
            baos.write(high);
            baos.write(lower);
        }
        return baos.toByteArray();
    }
    
    /**
     * Uses the platform default charset. Any failure, including a null string, returns "".
     */
    public static String getMd5(String str) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes());
            byte[] bs = messageDigest.digest();
            result = toHexString(bs);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getMd5(String str, String charset) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes(charset));
            byte[] bs = messageDigest.digest();
            result = toHexString(bs);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gives two lowercase characters per byte, for example 0xFF gives "ff". Masking before the
     * shift keeps each index within 0..15.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sBuilder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sBuilder.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
            sBuilder.append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return sBuilder.toString();
    }

}
