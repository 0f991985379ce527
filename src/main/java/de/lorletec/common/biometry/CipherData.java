/*
 * Pairs ciphertext with its encryption IV; Gson serializes them under the keys enc and iv.
 */
package de.lorletec.common.biometry;

import com.google.gson.annotations.SerializedName;

public class CipherData {
    @SerializedName(value="enc")
    public byte[] enc;

    @SerializedName(value="iv")
    public byte[] iv;

    public CipherData(byte[] enc, byte[] iv) {
        this.enc = enc;
        this.iv = iv;
    }
}
