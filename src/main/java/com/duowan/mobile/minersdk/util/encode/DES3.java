/*
 * Encrypts request text and decrypts server replies with Triple DES. Each call builds a fresh
 * Cipher from KEY. Both directions must use the same key, transformation and UTF-8 charset, or the
 * round trip fails.
 */
package com.duowan.mobile.minersdk.util.encode;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（ECB，PKCS5 填充）加解密：请求参数加密后再经 URL 编码放入 c=，服务器返回的正文解密后为 JSON。
 * 文本按 UTF-8 编码，密文为 Base64（无换行）。密钥为本工程自定，与 stubs/ 中的挖矿服务替身共用。
 */
public class DES3 {
    /**
     * DESedeKeySpec takes the first 24 bytes of this string's UTF-8 encoding and throws
     * InvalidKeyException if there are fewer.
     */
    private static final String KEY = "gamebox-miner-3des-key24";
    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final String ENCODING = "UTF-8";

    public static String encryptThreeDESECB(String src) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance(ALGORITHM)
                .generateSecret(new DESedeKeySpec(KEY.getBytes(ENCODING))));
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(src.getBytes(ENCODING)), Base64.NO_WRAP);
    }

    public static String decryptThreeDESECB(String src) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance(ALGORITHM)
                .generateSecret(new DESedeKeySpec(KEY.getBytes(ENCODING))));
        // trim() strips surrounding whitespace before decoding. A different key or altered text
        // makes doFinal throw instead of returning text.
        return new String(cipher.doFinal(Base64.decode(src.trim(), Base64.DEFAULT)), ENCODING);
    }
}
