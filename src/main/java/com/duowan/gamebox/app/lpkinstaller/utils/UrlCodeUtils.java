/*
 * Applies the same two-nibble transform as SecurityUtils: encrypt turns each byte into high nibble
 * + 0x78 and low nibble + 0x7A, and decrypt reverses it.
 */
package com.duowan.gamebox.app.lpkinstaller.utils;

import java.io.ByteArrayOutputStream;

public class UrlCodeUtils {

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] srcArr) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int value = 0;
        int high = 0;
        int lower = 0;
        int i = 0;
        while (i < srcArr.length) {
            // Needs an even-length input; for example 0x7C, 0x7F decodes to (4 << 4) + 5 = 0x45.
            // Overflow from signed high values is dropped because write keeps the low 8 bits.
            high = (srcArr[i] - 0x78) << 4;
            lower = srcArr[i + 1] - 0x7A & 0xF;
            value = high + lower;
            baos.write(value);
            i += 2;
        }

        return baos.toByteArray();
    }

    /**
     * 加密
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

}
