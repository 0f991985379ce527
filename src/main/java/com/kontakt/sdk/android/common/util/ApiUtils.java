/*
 * Builds OkHttp interceptors for API calls. One adds versioned Accept, API key and agent headers
 * to every request. The other logs each raw request and response body.
 */
package com.kontakt.sdk.android.common.util;

import android.os.Build;
import android.util.Log;

import com.kontakt.sdk.android.cloud.util.StringUtils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiUtils {

    private static String kontaktAgentHeader() {
        int androidApiLevel = Build.VERSION.SDK_INT;

        // The default locale formats %d, so a locale with non-ASCII digits yields a header that
        // fails the check below and is then omitted.
        String header = String.format(
            Locale.getDefault(),
            "sdk-%s-Android-%d",
            "5.0.10",
            androidApiLevel);

        // header values must be printable ASCII
        return StringUtils.isAsciiPrintable(header) ? header : null;
    }

    public static Interceptor commonHeadersInterceptor(final String apiKey, final int apiVersion) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // header() replaces any existing value for that name rather than appending. With
                // apiVersion 10 the Accept value ends in ;version=10, and the method and body are
                // copied from the original.
                Request.Builder builder = original.newBuilder()
                    .header("Accept",
                       "application/vnd.com.kontakt+json" + ";version=" + apiVersion)
                    .header("Api-Key", apiKey)
                    .method(original.method(), original.body());

                // The agent header is rebuilt for each request and skipped when the check returned
                // null.
                String mdsHeader = kontaktAgentHeader();

                if (mdsHeader != null) {
                    builder.header("x-kontakt-agent", mdsHeader);
                }

                Request request = builder
                    .build();

                return chain.proceed(request);
            }
        };
    }

    public static Interceptor loggingInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                Response response = chain.proceed(request);

                // string() reads the whole body into memory and closes it, so large responses are
                // held in full while logging.
                String rawJson = response.body().string();

                Log.d("com.kontakt.sdk.android", String.format("raw JSON request is: %s %s", request.toString(),
                                                request.url()));

                Log.d("com.kontakt.sdk.android", String.format("raw JSON response is: %s", rawJson));

                // the body was consumed above, so a fresh one is attached
                return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), rawJson))
                    .build();
            }
        };
    }

}
