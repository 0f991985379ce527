package biometrichost;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Executor;

/**
 * Stand-in for the device's fingerprint prompt: a Robolectric shadow of the platform's BiometricPrompt (register with
 * {@code @Config(shadows = DevicePrompt.class)}) that keeps the prompt the app opened, with its crypto object, until
 * the user touches the sensor ({@link #touch}) or cancels it. A recognised finger hands the crypto object back with
 * the result, as the device does once the keystore key is unlocked (Robolectric's own shadow answers without it).
 */
@Implements(value = BiometricPrompt.class, minSdk = Build.VERSION_CODES.P)
public class DevicePrompt {

    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Resetter
    public static void reset() {
        callback = null;
    }

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject cryptoObject, CancellationSignal cancel, Executor callbackExecutor,
                                BiometricPrompt.AuthenticationCallback authenticationCallback) {
        crypto = cryptoObject;
        executor = callbackExecutor;
        callback = authenticationCallback;
    }

    /** Whether a prompt is open. */
    public static boolean showing() {
        return callback != null;
    }

    /** The user touches the sensor: an enrolled finger ends the prompt with success, another one is not recognised. */
    public static void touch(boolean enrolledFinger) {
        BiometricPrompt.AuthenticationCallback to = callback;
        if (!enrolledFinger) {
            executor.execute(to::onAuthenticationFailed);
            return;
        }
        callback = null;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
                ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        executor.execute(() -> to.onAuthenticationSucceeded(result));
    }

    /** The user closes the prompt with its cancel button. */
    public static void cancel() {
        BiometricPrompt.AuthenticationCallback to = callback;
        callback = null;
        executor.execute(() -> to.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled"));
    }
}
