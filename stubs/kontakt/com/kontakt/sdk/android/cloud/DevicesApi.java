// Stand-in for the Kontakt.io Android SDK (com.kontakt.sdk, not served): only the members the app calls.
package com.kontakt.sdk.android.cloud;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.kontakt.sdk.android.cloud.response.CloudCallback;
import com.kontakt.sdk.android.cloud.response.CloudError;
import com.kontakt.sdk.android.cloud.response.CloudHeaders;
import com.kontakt.sdk.android.cloud.response.paginated.Devices;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET device: the devices of the key's account, a page at a time.
 */
public class DevicesApi {

    private final KontaktCloud cloud;
    private String deviceType;
    private int startIndex;
    private int maxResult = 100;

    DevicesApi(KontaktCloud cloud) {
        this.cloud = cloud;
    }

    /**
     * Only beacons that advertise as iBeacon.
     */
    public DevicesApi ibeacons() {
        deviceType = "BEACON";
        return this;
    }

    public DevicesApi startIndex(int startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    public DevicesApi maxResult(int maxResult) {
        this.maxResult = maxResult;
        return this;
    }

    public void execute(final CloudCallback<Devices> callback) {
        HttpUrl.Builder url = HttpUrl.get(cloud.baseUrl + "device").newBuilder()
                .addQueryParameter("startIndex", String.valueOf(startIndex))
                .addQueryParameter("maxResult", String.valueOf(maxResult));
        if (deviceType != null) {
            url.addQueryParameter("deviceType", deviceType);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        cloud.client.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new CloudError(0, e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    main.post(() -> callback.onError(new CloudError(response.code(), body)));
                    return;
                }
                try {
                    Devices devices = new Gson().fromJson(body, Devices.class);
                    CloudHeaders headers = new CloudHeaders(response.headers().toMultimap());
                    main.post(() -> callback.onSuccess(devices, headers));
                } catch (JsonParseException e) {
                    main.post(() -> callback.onError(new CloudError(response.code(), e.getMessage())));
                }
            }
        });
    }
}
