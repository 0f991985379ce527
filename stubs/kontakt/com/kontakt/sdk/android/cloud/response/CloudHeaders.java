// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.cloud.response;

import java.util.List;
import java.util.Map;

public class CloudHeaders {

    private final Map<String, List<String>> headers;

    public CloudHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
