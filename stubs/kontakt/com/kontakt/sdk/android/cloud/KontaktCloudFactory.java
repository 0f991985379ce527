// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.cloud;

import com.kontakt.sdk.android.common.KontaktSDK;

public final class KontaktCloudFactory {

    /**
     * Where the cloud is reached; the system property "kontakt.cloud.url" overrides it. The
     * default is the stand-in on this machine (stubs/api-server).
     */
    public static final String DEFAULT_URL = "http://127.0.0.1:8090/kontakt/";

    /**
     * A cloud client with the key given to KontaktSDK.initialize.
     */
    public static KontaktCloud create() {
        return new KontaktCloud(System.getProperty("kontakt.cloud.url", DEFAULT_URL), KontaktSDK.getInstance().getApiKey());
    }
}
