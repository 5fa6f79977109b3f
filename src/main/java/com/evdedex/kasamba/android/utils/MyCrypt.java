/*
 * One shared instance reads its key from private preferences, writing a new one there on first
 * use. Both encrypt and decrypt use that key, and decrypt expects the IV-then-cipher-text layout
 * that encrypt writes.
 */
package com.evdedex.kasamba.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evdedex.kasamba.android.application.KasambaApplication;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored tokens with AES-256/CBC under a random key made once per install and kept in
 * the app's private preferences. Each value gets a random IV, kept in front of the cipher text; the
 * result is Base64 text.
 */
public class MyCrypt {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_PREFS = "crypt_key";
    private static final String KEY = "key";
    /**
     * 32 bytes give a 256-bit AES key.
     */
    private static final int KEY_LENGTH = 32;
    /**
     * 16 bytes, the AES block size, which CBC needs as the IV length.
     */
    private static final int IV_LENGTH = 16;
    private static MyCrypt sInstance;

    private final SecretKeySpec mKey;
    /**
     * The same generator makes the key and every IV.
     */
    private final SecureRandom mRandom = new SecureRandom();

    private MyCrypt() throws Exception {
        SharedPreferences prefs = KasambaApplication.getAppContext().getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        // commit writes synchronously, so the key is stored before anything is encrypted with it;
        // without the stored key, earlier values could not be decrypted.
        if (!prefs.contains(KEY)) {
            byte[] key = new byte[KEY_LENGTH];
            mRandom.nextBytes(key);
            prefs.edit().putString(KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        }
        // The key is read back from preferences in both cases, so the first run and later runs
        // build it the same way.
        mKey = new SecretKeySpec(Base64.decode(prefs.getString(KEY, ""), Base64.NO_WRAP), "AES");
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one key.
     */
    public static synchronized MyCrypt getInstance() {
        if (sInstance == null) {
            try {
                sInstance = new MyCrypt();
            } catch (Exception e) {
                // A failed setup leaves sInstance null, so the next call tries again.
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    public String encrypt(String plainText) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        mRandom.nextBytes(iv);
        // A new Cipher for each call, since a Cipher keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // For a 5-byte text, PKCS5 padding gives 16 encrypted bytes, so result has 32 bytes and
        // the Base64 text 44 characters.
        byte[] result = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, result, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * Throws for text that encrypt did not produce, e.g. an empty string.
     */
    public String decrypt(String cipherText) throws Exception {
        byte[] data = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first IV_LENGTH bytes are the IV; the cipher text starts right after them.
        cipher.init(Cipher.DECRYPT_MODE, mKey, new IvParameterSpec(data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
