/*
 * Receives biometric prompt outcomes: decrypted text, an authenticated encryption cipher, or an
 * error code.
 */
package de.lorletec.common.biometry;

import javax.crypto.Cipher;

public interface AuthenticationCallback {
    void onDataDecrypted(String data);
    void onCipherReady(CryptographyManager cryptographyManager, Cipher cipher);
    void onError(int errorCode, CharSequence errString);
}
