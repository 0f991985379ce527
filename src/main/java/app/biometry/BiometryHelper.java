package app.biometry;

import de.lorletec.common.biometry.AuthenticationCallback;
import de.lorletec.common.biometry.CryptographyManager;

import javax.crypto.Cipher;

/**
 * Both methods have empty bodies, so no authentication runs and the callback is never invoked.
 */
public final class BiometryHelper {

    public static void authenticate(AuthenticationCallback authenticationCallback,
                                    CryptographyManager cryptographyManager,
                                    Cipher cipher) {
    }

    public static void notifyAuthError(AuthenticationCallback callback, String msg) {
    }
}
