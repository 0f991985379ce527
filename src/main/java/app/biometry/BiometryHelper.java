package app.biometry;

import androidx.biometric.BiometricPrompt;

import de.lorletec.common.biometry.AuthenticationCallback;
import de.lorletec.common.biometry.CryptographyManager;

import javax.crypto.Cipher;

/**
 * Biometric helpers for callbacks that get a result they did not ask for.
 */
public final class BiometryHelper {

    public static void authenticate(AuthenticationCallback authenticationCallback,
                                    CryptographyManager cryptographyManager,
                                    Cipher cipher) {
    }

    /**
     * Reports the unexpected result as an error the prompt could not process.
     */
    public static void notifyAuthError(AuthenticationCallback callback, String msg) {
        callback.onError(BiometricPrompt.ERROR_UNABLE_TO_PROCESS, msg);
    }
}
