// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.cloud;

import com.kontakt.sdk.android.common.util.ApiUtils;

import okhttp3.OkHttpClient;

/**
 * Client of the cloud's REST API; every request carries the API key and the versioned Accept
 * header.
 */
public class KontaktCloud {

    static final int API_VERSION = 10;

    final String baseUrl;
    final OkHttpClient client;

    KontaktCloud(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.client = new OkHttpClient.Builder()
                .addInterceptor(ApiUtils.commonHeadersInterceptor(apiKey, API_VERSION))
                .build();
    }

    public DevicesApi devices() {
        return new DevicesApi(this);
    }
}
