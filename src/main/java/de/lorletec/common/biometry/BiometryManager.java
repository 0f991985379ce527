/*
 * Runs biometric prompts that unlock a keystore key for encrypting or decrypting one string, and
 * reports the results through AuthenticationCallback. Availability is checked once in the
 * constructor. That check also stores the Context that Toasts, prompt texts and canAuthenticate
 * read later, but only on API 23 or newer. For encryption, the prompt hands back an authenticated
 * Cipher, and the caller encrypts and stores the resulting CipherData. For decryption, the
 * CipherData given to the constructor supplies the IV and ciphertext. One CryptographyManager is
 * created lazily and shared by all operations.
 */
package de.lorletec.common.biometry;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.lorletec.common.R;
import de.lorletec.common.utils.Empty;

import javax.crypto.Cipher;

public class BiometryManager {

    private Context context;
    private CipherData cipherData;
    private CryptographyManager cryptographyManager;

    /**
     * Result of the availability check. It stays false below API 23, when no weak biometric can be
     * used, or when the two-argument constructor gets a null CipherData.
     */
    public boolean available;

    public BiometryManager(Context context, CipherData cipherData) {
        if (cipherData == null) {
            return;
        }
        available = checkBiometryAvailable(context);
        // CipherData is kept only when biometry is available, so on an unavailable device
        // decryptWithPrompt reports error code 14 instead of opening a prompt.
        if (available) {
            this.cipherData = cipherData;
        }
    }

    public BiometryManager(Context context) {
        this.available = checkBiometryAvailable(context);
    }

    /**
     * The error always goes to the callback first. A Toast follows for every code that
     * isShowableError accepts, using errString, or the generic biometric_error text when errString
     * is empty. When callback is null, nothing is reported or shown.
     */
    private void notifyAuthError(final int errorCode, final boolean silent, final CharSequence errString, final AuthenticationCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onError(errorCode, errString);
        if (isShowableError(errorCode)) {
            if (!Empty.isEmptyText(errString)) {
                Toast.makeText(context, errString, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.biometric_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends ERROR_UNABLE_TO_PROCESS with no message. That code is showable, so the generic
     * biometric_error Toast appears.
     */
    private void notifyFailure(AuthenticationCallback callback, boolean silent) {
        notifyAuthError(BiometricPrompt.ERROR_UNABLE_TO_PROCESS, silent, null, callback);
    }

    /**
     * The context is stored before canAuthenticate reads it. Below API 23 the method returns false
     * without storing it.
     */
    private boolean checkBiometryAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        this.context = context;
        return canAuthenticate();
    }

    /**
     * True only when biometry is available and the keystore holds the login key. It does not show
     * whether any CipherData was saved.
     */
    public boolean hasData() {
        if (!available) {
            return false;
        }
        if (cryptographyManager == null) {
            cryptographyManager = new CryptographyManager();
        }
        return cryptographyManager.hasData();
    }

    /**
     * BIOMETRIC_STATUS_UNKNOWN counts as available, the same as BIOMETRIC_SUCCESS.
     */
    public boolean canAuthenticate() {
        int can = BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return can == BiometricManager.BIOMETRIC_SUCCESS || can == BiometricManager.BIOMETRIC_STATUS_UNKNOWN;
    }

    /**
     * Get authentication and encrypt.</p>
     * When authentication is successful, the {@link AuthenticationCallback#onCipherReady(CryptographyManager, Cipher)} will be called.</p>
     * Then call {@link CryptographyManager#encrypt(Cipher, String)} to get the corresponding {@link CipherData} object.
     *
     * @param activity AppCompatActivity
     * @param callback AuthenticationCallback
     */
    public void authenticateForEncrypt(final FragmentActivity activity, final AuthenticationCallback callback) {
        if (cryptographyManager == null) {
            cryptographyManager = new CryptographyManager();
        }
        // Getting the cipher may create a new keystore key. A null result reports
        // ERROR_UNABLE_TO_PROCESS and shows no prompt.
        Cipher cipher = cryptographyManager.getEncryptCipher();
        if (cipher == null) {
            notifyFailure(callback, false);
            return;
        }
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (callback != null) {
                    notifyAuthError(errorCode, false, errString, callback);
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (callback == null) {
                    return;
                }
                // A success without a CryptoObject ends here, and no callback method is called.
                if (result.getCryptoObject() == null) {
                    return;
                }
                Cipher crypt = result.getCryptoObject().getCipher();
                if (crypt == null) {
                    notifyFailure(callback, false);
                    return;
                }
                callback.onCipherReady(cryptographyManager, crypt);
            }

            @Override
            public void onAuthenticationFailed() {
                // Runs for each rejected attempt while the prompt stays open, so the callback may
                // get several ERROR_UNABLE_TO_PROCESS errors and Toasts before a final result.
                notifyFailure(callback, false);
            }
        });

        // The negative button text is required because device-credential fallback is not enabled;
        // without it, PromptInfo.Builder.build throws.
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometric_prompt_title))
                .setDescription(context.getString(R.string.biometric_prompt_description))
                .setNegativeButtonText(context.getString(R.string.biometric_prompt_cancel))
                .setConfirmationRequired(false);

        // The key was generated with user authentication required, so the cipher wrapped here can
        // only be used after the prompt succeeds, in onAuthenticationSucceeded.
        biometricPrompt.authenticate(promptInfoBuilder.build(),
                new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * Get authentication and decrypt previously encrypted data.</p>
     * When authentication is successful, the {@link AuthenticationCallback#onDataDecrypted(String data)} will be called.</p>
     *
     * @param fragment Fragment
     * @param callback AuthenticationCallback
     */
    public void decryptWithPrompt(Fragment fragment, final boolean silent, final AuthenticationCallback callback) {
        // Without stored CipherData the callback gets error code 14 and no prompt opens. With a
        // null callback, nothing is reported.
        if (cipherData == null) {
            if (callback != null)
                callback.onError(14, null);
            return;
        }
        if (cryptographyManager == null) {
            cryptographyManager = new CryptographyManager();
        }
        // The stored IV initializes the GCM decrypt cipher. If the key was invalidated,
        // getDecryptCipher has already deleted it and sent error 14, and the null result here then
        // also sends ERROR_UNABLE_TO_PROCESS.
        Cipher cipher = cryptographyManager.getDecryptCipher(this.cipherData.iv, callback);
        if (cipher == null) {
            notifyFailure(callback, silent);
            return;
        }

        BiometricPrompt biometricPrompt = new BiometricPrompt(fragment, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                notifyAuthError(errorCode, silent, errString, callback);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (callback == null) {
                    return;
                }
                if (result.getCryptoObject() == null) {
                    notifyFailure(callback, silent);
                    return;
                }
                Cipher crypt = result.getCryptoObject().getCipher();
                if (crypt == null) {
                    notifyFailure(callback, silent);
                    return;
                }
                // decrypt returns null on any failure. When the ciphertext fails authentication,
                // it also deletes the key and reports error 14 by itself.
                String decrypted = cryptographyManager.decrypt(crypt, cipherData.enc, callback);
                if (Empty.isEmptyString(decrypted)) {
                    notifyFailure(callback, silent);
                    return;
                }
                callback.onDataDecrypted(decrypted);
            }

            @Override
            public void onAuthenticationFailed() {
                notifyFailure(callback, silent);
            }

        });

        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.biometric_prompt_title))
                .setSubtitle(context.getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(context.getString(R.string.biometric_prompt_cancel))
                .setConfirmationRequired(false);

        biometricPrompt.authenticate(promptInfoBuilder.build(),
                new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * Cancellation by the system, by the negative button or by the user is not showable, so those
     * errors reach the callback without a Toast.
     */
    public boolean isShowableError(int errorCode) {
        return !(errorCode == BiometricPrompt.ERROR_CANCELED ||
                errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                errorCode == BiometricPrompt.ERROR_USER_CANCELED);
    }
}
