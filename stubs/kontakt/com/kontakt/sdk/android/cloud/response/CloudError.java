// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.cloud.response;

public class CloudError {

    private final int code;
    private final String message;

    public CloudError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
