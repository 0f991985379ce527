/*
 * Holds one Retrofit instance. Its client adds the authorization interceptor, and its calls go
 * through ApiCallAdapterFactory and the shared Gson. create returns implementations of API
 * interfaces backed by that instance.
 */
package de.lorletec.core.api;

import com.google.gson.Gson;

import de.lorletec.BuildConfig;
import de.lorletec.api.AuthorizeRequestInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit implementations of the API interfaces against the backend's base URL.
 */
public class ApiFactory {

    /**
     * Overrides BuildConfig.API_URL, e.g. for a test that starts the stand-in on another port.
     */
    public static final String API_URL_PROPERTY = "api.url";

    private final Retrofit retrofit;

    public ApiFactory(AuthorizeRequestInterceptor authInterceptor, OkHttpClient client, Gson gson) {
        // newBuilder shares the injected client's connection pool and settings, while the
        // interceptor is added only to this derived client.
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client.newBuilder().addInterceptor(authInterceptor).build())
                .addCallAdapterFactory(new ApiCallAdapterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static String getBaseUrl() {
        // A set system property wins; otherwise BuildConfig.API_URL is used. The value is read
        // once, when Retrofit is built.
        return System.getProperty(API_URL_PROPERTY, BuildConfig.API_URL);
    }

    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }
}
