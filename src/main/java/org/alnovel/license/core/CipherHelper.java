/*
 * Makes random 128-bit AES keys and encrypts text with AES in GCM mode. The random 12-byte
 * initialization vector is written ahead of the ciphertext, so a reader can split it off before
 * decrypting. Checked security exceptions are rethrown as IllegalStateException.
 */
package org.alnovel.license.core;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the license data.
 */
public class CipherHelper {
    private static final String AES = "AES";
    private static final int IV_LENGTH = 12;

    public static byte[] newKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance(AES);
            // 128-bit keys, so the encoded key is 16 bytes.
            generator.init(128);
            return generator.generateKey().getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text encrypted with AES/GCM under the key, preceded by the random initialization vector.
     */
    public static byte[] encrypt(byte[] key, String text) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // GCM needs a fresh vector for every encryption under the same key, so each call draws
            // a new one.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128 is the authentication tag length in bits. doFinal appends the tag, so the
            // output is 12 plus the text bytes plus 16 bytes long. For example, the 5-byte UTF-8
            // text hello gives 33 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, AES), new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(iv).put(encrypted).array();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
