/*
 * Holds the client's side of the key exchange. getExchangeKeyReq makes a 2048-bit RSA key pair and
 * returns the public key to send. doExchangeKey later decrypts the server's reply with the
 * matching private key and splits it into the parts of an EncryptCipher. The key pair lives in an
 * instance field, so both calls must use the same object, with getExchangeKeyReq first.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.utils.EncryptCipher;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * 密钥交换：客户端发出一次性的 RSA 公钥（X.509 编码），服务器回一段用它加密的 48 字节：
 * AES 密钥 16 字节、上行 IV 16 字节、下行 IV 16 字节。此后双方用 AES/CTR 加密各自方向的数据流。
 */
public class ConnectorUtils {

    private static final int KEY_SIZE = 16;

    private KeyPair keyPair;

    public byte[] getExchangeKeyReq() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            // Each call replaces the key pair, so a reply meant for an earlier public key can no
            // longer be decrypted.
            keyPair = generator.generateKeyPair();
            return keyPair.getPublic().getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 交换的结果；data 为 null 或解不开时返回 null
     */
    public ExchangeKeyResult doExchangeKey(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] secret = rsa.doFinal(data);
            // Any decrypted length other than 3 * 16 = 48 bytes is rejected with null.
            if (secret.length != 3 * KEY_SIZE) {
                return null;
            }
            // Bytes 0 to 15, 16 to 31 and 32 to 47 go to EncryptCipher's constructor, in that
            // order.
            return new ExchangeKeyResult(new EncryptCipher(Arrays.copyOfRange(secret, 0, KEY_SIZE),
                    Arrays.copyOfRange(secret, KEY_SIZE, 2 * KEY_SIZE),
                    Arrays.copyOfRange(secret, 2 * KEY_SIZE, 3 * KEY_SIZE)));
        } catch (GeneralSecurityException e) {
            // A wrong key or malformed data gives null rather than an exception.
            return null;
        }
    }

    public static class ExchangeKeyResult {
        public final EncryptCipher cipher;

        ExchangeKeyResult(EncryptCipher cipher) {
            this.cipher = cipher;
        }
    }
}
