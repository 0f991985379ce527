/*
 * Reads and writes string values of a SharedPreferences file through an AES-GCM cipher:
 * Editor.putString encrypts, getString decrypts, and contains and remove act on the raw entry.
 * Each stored value is the Base64 text of a random 12-byte IV followed by the ciphertext and its
 * 16-byte tag. The key is computed once in the constructor. Only values written through this class
 * can be read by it.
 */
package de.lorletec.core.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

/**
 * Wraps a SharedPreferences file and keeps its string values encrypted, so login data and tokens
 * are not readable as plain text in the file. Keys stay plain. The AES key is derived from the
 * package name and the device's ANDROID_ID, so values written on one device cannot be read on
 * another; a value that cannot be decrypted reads as missing.
 */
public class ObscuredSharedPreferences {

    /**
     * GCM also checks integrity, so a changed or foreign value fails in doFinal instead of
     * decrypting to wrong text.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final SharedPreferences delegate;
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    @Inject
    public ObscuredSharedPreferences(Context context, SharedPreferences delegate) {
        this.delegate = delegate;
        this.key = createKey(context);
    }

    private static SecretKeySpec createKey(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is null, the seed is the package name and a colon alone.
        String seed = context.getPackageName() + ":" + (deviceId == null ? "" : deviceId);
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            // The 32-byte SHA-256 digest is cut to its first 16 bytes, which gives an AES-128 key.
            return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks only the raw entry, so it is true even for a value that getString cannot decrypt and
     * answers with defValue.
     */
    public boolean contains(String key) {
        return delegate.contains(key);
    }

    public String getString(String key, String defValue) {
        String stored = delegate.getString(key, null);
        if (stored == null) {
            return defValue;
        }
        String value = decrypt(stored);
        // A value that fails to decrypt, e.g. one copied from another device, gives defValue just
        // like a missing one.
        return value == null ? defValue : value;
    }

    public Editor edit() {
        return new Editor(delegate.edit());
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV for every write, so storing the same value twice yields different text;
            // GCM needs a unique IV per key.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The IV comes first, then the ciphertext with the tag doFinal appends. For example, a
            // 5-byte value gives 5 + 16 = 21 bytes, 12 + 21 = 33 in total, and 44 Base64
            // characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String stored) {
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            // Input with nothing after the IV cannot be a value written by encrypt, so it reads as
            // missing without trying the cipher.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is taken from the first 12 bytes; the rest is decrypted and checked against
            // the tag.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Encrypts each value on the way in; nothing is written before apply().
     */
    public class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            // Putting null removes the entry, so getString then returns its default.
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, encrypt(value));
            }
            return this;
        }

        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }
}
