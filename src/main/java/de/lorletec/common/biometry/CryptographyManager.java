/*
 * Manages one Android keystore key, BIOMETRIC_LOGIN_KEY, which requires user authentication, and
 * builds ciphers bound to it for BiometryManager's prompts. A cipher is first obtained in encrypt
 * or decrypt mode. After a successful prompt it goes to encrypt, which returns the ciphertext plus
 * the generated IV, or to decrypt, whose IV came in through getDecryptCipher. A missing key is
 * generated on demand. A key that is invalidated, or that fails to authenticate ciphertext during
 * decryption, is deleted and error code 14 is reported to the callback. Failures are logged and
 * returned as null, not thrown.
 */
package de.lorletec.common.biometry;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import de.lorletec.common.utils.Empty;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import timber.log.Timber;

public class CryptographyManager {

    /**
     * On API 23 and newer the transformation is AES/GCM/NoPadding; the RSA/ECB/PKCS1 choice
     * applies only below that level.
     */
    private static final String keyAlgorithm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? KeyProperties.KEY_ALGORITHM_AES : KeyProperties.KEY_ALGORITHM_RSA;
    private static final String blockMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? KeyProperties.BLOCK_MODE_GCM : KeyProperties.BLOCK_MODE_ECB;
    private static final String padding = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? KeyProperties.ENCRYPTION_PADDING_NONE : KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;

    /**
     * After the login key is removed, the next cipher request generates a fresh key, and data
     * encrypted with the old key can no longer be decrypted. Failures are only logged.
     */
    private void deleteKey() {
        try {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry("BIOMETRIC_LOGIN_KEY");
        } catch (GeneralSecurityException | IOException e) {
            Timber.e(e, "deleteSecretKey");
        }
    }

    /**
     * Builds a 256-bit AES key that can be used only after user authentication, with the same
     * block mode and padding as initCipher. Below API 23 it returns null.
     */
    private SecretKey generateKey(String keyName) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(blockMode)
                    .setEncryptionPaddings(padding)
                    .setKeySize(256)
                    .setUserAuthenticationRequired(true)
                    .build();
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    keyAlgorithm, "AndroidKeyStore");
            keyGenerator.init(spec);
            return keyGenerator.generateKey();
        }
        return null;
    }

    /**
     * API 23 and newer take the retry path, which handles invalidated keys. Older levels only log
     * failures and return null.
     */
    private Cipher getCipher(int mode, byte[] iv, AuthenticationCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getCipherWithRetry(mode, iv, false, callback);
        }
        return getLegacyCipher(mode, iv);
    }

    private Cipher getLegacyCipher(int mode, byte[] iv) {
        try {
            return initCipher(mode, iv, false);
        } catch (GeneralSecurityException e) {
            Timber.e(e, "getCipher");
        }
        return null;
    }

    /**
     * retry is passed to initCipher as its generateKey flag, so the second attempt replaces the
     * key. The recursion ends after one retry, because a second invalidation with retry set is
     * only logged.
     */
    private Cipher getCipherWithRetry(int mode, byte[] iv, boolean retry, AuthenticationCallback callback) {
        try {
            return initCipher(mode, iv, retry);
        } catch (KeyPermanentlyInvalidatedException e) {
            // An invalidated key is deleted when decrypting; for encryption a new key is generated once.
            if (mode == Cipher.DECRYPT_MODE) {
                deleteKey();
                if (callback != null) {
                    callback.onError(14, null);
                }
            } else if (retry) {
                Timber.e(e, "getCipher");
            } else {
                return getCipherWithRetry(mode, iv, true, callback);
            }
        } catch (GeneralSecurityException e) {
            Timber.e(e, "getCipher");
        }
        return null;
    }

    /**
     * For decryption, GCM parameters with a 128-bit tag and the caller's IV are used. For
     * encryption no parameters are given, so the provider picks a fresh IV, which encrypt later
     * reads with getIV.
     */
    private Cipher initCipher(int mode, byte[] iv, boolean generateKey) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(
                keyAlgorithm + "/" + blockMode + "/" + padding);
        SecretKey key = getSecretKey(generateKey);
        if (mode == Cipher.DECRYPT_MODE) {
            // A null IV becomes a new 12-byte array so that init still receives GCM parameters.
            if (iv == null) {
                iv = new byte[12];
            }
            cipher.init(mode, key, new GCMParameterSpec(128, iv));
        } else {
            cipher.init(mode, key);
        }
        return cipher;
    }

    /**
     * Returns the stored key, or generates one when none exists. With generateKey set, any
     * existing entry is deleted first so that a new key replaces it. If the keystore fails to
     * load, the result is null.
     */
    private SecretKey getSecretKey(boolean generateKey) throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
        try {
            keyStore.load(null);
        } catch (IOException ioException) {
            Timber.e(ioException, "getSecretKey");
            return null;
        }
        String KEY_NAME = "BIOMETRIC_LOGIN_KEY";
        try {
            if (generateKey) {
                keyStore.deleteEntry(KEY_NAME);
                return generateKey(KEY_NAME);
            } else {
                SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
                if (key != null) {
                    return key;
                }
            }
        } catch (UnrecoverableKeyException uke) {
            if (generateKey) {
                return null;
            }
            // On a normal lookup, an unreadable key is deleted and the method falls through to
            // generate a replacement.
            keyStore.deleteEntry(KEY_NAME);
        }
        // Reached when no key existed or one was just deleted.
        return generateKey(KEY_NAME);
    }

    /**
     * Runs the authenticated cipher over the ciphertext and decodes the bytes with the platform
     * default charset. A BadPaddingException, which includes a GCM tag mismatch, deletes the key
     * and reports error 14; other failures are only logged. Null is returned on any failure or on
     * empty output.
     */
    public String decrypt(Cipher cipher, byte[] encryptedData, AuthenticationCallback callback) {
        try {
            byte[] decodedData = cipher.doFinal(encryptedData);
            if (!Empty.isEmptyBytes(decodedData)) {
                return new String(decodedData);
            }
        } catch (BadPaddingException ex) {
            deleteKey();
            if (callback != null) {
                callback.onError(14, null);
            }
        } catch (GeneralSecurityException e) {
            Timber.e(e, "decrypt");
        }
        return null;
    }

    /**
     * Encrypts the UTF-8 bytes of the string. The returned CipherData carries the cipher's IV,
     * which must be stored with the ciphertext for getDecryptCipher. A null cipher or a failure
     * gives null.
     */
    public CipherData encrypt(Cipher cipher, String serverUserJson) {
        if (cipher == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher.doFinal(serverUserJson.getBytes(StandardCharsets.UTF_8));
            return new CipherData(encrypted, cipher.getIV());
        } catch (GeneralSecurityException e) {
            Timber.e(e, "encrypt");
        }
        return null;
    }

    /**
     * Checks only that the key entry exists and can be read; any failure counts as no data.
     */
    public boolean hasData() {
        try {
            java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getKey("BIOMETRIC_LOGIN_KEY", null) != null;
        } catch (GeneralSecurityException | IOException e) {
            Timber.e(e, "hasData");
        }
        return false;
    }

    public Cipher getDecryptCipher(byte[] iv, AuthenticationCallback callback) {
        return getCipher(Cipher.DECRYPT_MODE, iv, callback);
    }

    /**
     * Encryption needs no IV and passes no callback, so an invalidated key is replaced without
     * being reported.
     */
    public Cipher getEncryptCipher() {
        return getCipher(Cipher.ENCRYPT_MODE, null, null);
    }
}
