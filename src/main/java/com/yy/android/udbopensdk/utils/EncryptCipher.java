/*
 * Pairs two AES/CTR ciphers under one key, one per direction, and each keeps its counter between
 * calls. Data must therefore pass through encrypt and decrypt in stream order: encrypting 3 bytes
 * and then 5 gives the same output as encrypting all 8 at once.
 */
package com.yy.android.udbopensdk.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 会话的流加密：AES/CTR，发送和接收各用一个 IV，各自的密钥流跨调用延续，
 * 所以数据长度不变，接收方可以按任意分块就地解密。
 */
public class EncryptCipher {

    private final Cipher encryptCipher;
    private final Cipher decryptCipher;

    public EncryptCipher(byte[] key, byte[] encryptIv, byte[] decryptIv) throws GeneralSecurityException {
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        encryptCipher = Cipher.getInstance("AES/CTR/NoPadding");
        encryptCipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(encryptIv));
        decryptCipher = Cipher.getInstance("AES/CTR/NoPadding");
        decryptCipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(decryptIv));
    }

    public byte[] encrypt(byte[] data) {
        return encryptCipher.update(data);
    }

    /** 就地解密 buffer[offset, offset + length) */
    public void decrypt(byte[] buffer, int offset, int length) {
        try {
            // Cipher allows the output to overwrite the input at the same offset. CTR output is as
            // long as its input, so the range being decrypted has room for the result.
            decryptCipher.update(buffer, offset, length, buffer, offset);
        } catch (ShortBufferException e) {
            throw new IllegalStateException(e);
        }
    }
}
