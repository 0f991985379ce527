/*
 * Dagger module for networking. It supplies one OkHttpClient and one authorization interceptor
 * built on Prefs, then combines them with Gson into the single ApiFactory. Every API interface is
 * derived from that factory as a singleton. DevicesService and ProfileService stand in for the
 * DevicesAndPNs and IbanApi interfaces. AuthService is assembled from the APIs, stores and
 * services it needs. Because everything is singleton-scoped, all API interfaces share one Retrofit
 * instance and one client.
 */
package de.lorletec.core.api;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.lorletec.api.AuthorizeRequestInterceptor;
import de.lorletec.api.interfaces.BeaconsApi;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.api.interfaces.MainApi;
import de.lorletec.api.interfaces.MusicApi;
import de.lorletec.api.urls.WebUtilsApi;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.api.interfaces.DeviceApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.MenuApi;
import de.lorletec.core.api.interfaces.NewsApi;
import de.lorletec.core.api.interfaces.PhotomissionApi;
import de.lorletec.core.api.interfaces.PhotosApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.interfaces.UserApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.DevicesService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The network layer: the HTTP client, the request signing, the Retrofit API interfaces and the
 * services built on them. The backend's address is ApiFactory.getBaseUrl().
 */
@Module
public class ApiModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        // Default settings; ApiFactory derives its own client from this one and adds the
        // interceptor there.
        return new OkHttpClient.Builder().build();
    }

    @Provides
    @Singleton
    AuthorizeRequestInterceptor provideAuthorizeRequestInterceptor(Prefs prefs) {
        // One interceptor instance is shared by ApiFactory and AuthService, so both work with the
        // same object.
        return new AuthorizeRequestInterceptor(prefs);
    }

    @Provides
    @Singleton
    ApiFactory provideApiFactory(Context context, AuthorizeRequestInterceptor authInterceptor, OkHttpClient client, Gson gson) {
        // Only one ApiFactory exists, so every API interface below uses the same base URL,
        // converters and call adapter.
        return new ApiFactory(authInterceptor, client, gson);
    }

    @Provides
    @Singleton
    ActivityApi provideActivityApi(ApiFactory apiFactory) {
        // Retrofit creates the interface once; the singleton scope reuses that proxy for every
        // injection.
        return apiFactory.create(ActivityApi.class);
    }

    @Provides
    @Singleton
    AdApi provideAdApi(ApiFactory apiFactory) {
        return apiFactory.create(AdApi.class);
    }

    @Provides
    @Singleton
    AlbumApi provideAlbumApi(ApiFactory apiFactory) {
        return apiFactory.create(AlbumApi.class);
    }

    @Provides
    @Singleton
    AuthApi provideAuthApi(ApiFactory apiFactory) {
        return apiFactory.create(AuthApi.class);
    }

    @Provides
    @Singleton
    BeaconsApi provideBeaconsApi(ApiFactory apiFactory) {
        return apiFactory.create(BeaconsApi.class);
    }

    @Provides
    @Singleton
    CategoryApi provideCategoryApi(ApiFactory apiFactory) {
        return apiFactory.create(CategoryApi.class);
    }

    @Provides
    @Singleton
    ConversationApi provideConversationApi(ApiFactory apiFactory) {
        return apiFactory.create(ConversationApi.class);
    }

    @Provides
    @Singleton
    CourseApi provideCourseApi(ApiFactory apiFactory) {
        return apiFactory.create(CourseApi.class);
    }

    @Provides
    @Singleton
    DeviceApi provideDeviceApi(ApiFactory apiFactory) {
        return apiFactory.create(DeviceApi.class);
    }

    @Provides
    @Singleton
    PhotomissionApi provideEventApi(ApiFactory apiFactory) {
        // Dagger binds by return type, so this supplies PhotomissionApi whatever the method is
        // called.
        return apiFactory.create(PhotomissionApi.class);
    }

    @Provides
    @Singleton
    HealthApi provideHealthCheckApi(ApiFactory apiFactory) {
        // Bound by its return type, HealthApi; the method name has no effect on the binding.
        return apiFactory.create(HealthApi.class);
    }

    @Provides
    @Singleton
    MainApi provideMainApi(ApiFactory apiFactory) {
        return apiFactory.create(MainApi.class);
    }

    @Provides
    @Singleton
    MenuApi provideMenuApi(ApiFactory apiFactory) {
        return apiFactory.create(MenuApi.class);
    }

    @Provides
    @Singleton
    MusicApi provideMusicApi(ApiFactory apiFactory) {
        return apiFactory.create(MusicApi.class);
    }

    @Provides
    @Singleton
    NewsApi provideNewsApi(ApiFactory apiFactory) {
        return apiFactory.create(NewsApi.class);
    }

    @Provides
    @Singleton
    PhotosApi providePhotosApi(ApiFactory apiFactory) {
        return apiFactory.create(PhotosApi.class);
    }

    @Provides
    @Singleton
    PoiApi providePoiApi(ApiFactory apiFactory) {
        return apiFactory.create(PoiApi.class);
    }

    @Provides
    @Singleton
    ProfileApi provideProfileApi(ApiFactory apiFactory) {
        return apiFactory.create(ProfileApi.class);
    }

    @Provides
    @Singleton
    ProjectApi provideProjectApi(ApiFactory apiFactory) {
        return apiFactory.create(ProjectApi.class);
    }

    @Provides
    @Singleton
    RefreshTokenApi provideRefreshTokenApi(ApiFactory apiFactory) {
        // Token refresh goes through the same Retrofit instance and so through the same
        // interceptor as every other call.
        return apiFactory.create(RefreshTokenApi.class);
    }

    @Provides
    @Singleton
    ShopApi provideShopApi(ApiFactory apiFactory) {
        return apiFactory.create(ShopApi.class);
    }

    @Provides
    @Singleton
    SportrickApi provideSportrickApi(ApiFactory apiFactory) {
        return apiFactory.create(SportrickApi.class);
    }

    @Provides
    @Singleton
    UserApi provideUserApi(ApiFactory apiFactory) {
        return apiFactory.create(UserApi.class);
    }

    @Provides
    @Singleton
    DevicesAndPNs provideDevicesAndPNs(DeviceApi api, Prefs prefs) {
        // Wraps the raw DeviceApi with Prefs; AuthService receives this DevicesAndPNs form, not
        // DeviceApi itself.
        return new DevicesService(api, prefs);
    }

    /**
     * ProfileService answers the IBAN lookups itself.
     */
    @Provides
    @Singleton
    IbanApi provideIbanApi(ProfileService profileService) {
        // The IbanApi binding is scoped once and holds whichever ProfileService instance the graph
        // supplies.
        return profileService;
    }

    @Provides
    @Singleton
    WebUtilsApi provideWebUtilsApi() {
        // Has no dependencies, so one instance is shared.
        return new WebUtilsApi();
    }

    @Provides
    @Singleton
    AuthService provideAuthService(Context context, AuthApi authApi, ProjectApi projectApi, RefreshTokenApi refreshTokenApi,
                                   ProfileApi profileApi, DevicesAndPNs deviceApi, PusherClient pusherClient,
                                   AuthDataStore authDataStore, AuthorizeRequestInterceptor authInterceptor, Prefs prefs,
                                   Language language, DeviceUuidFactory deviceUuidFactory, Settings settings,
                                   Configuration configuration, PoiService poiService, SportrickApi sportrickApi,
                                   HealthService healthService) {
        // Each parameter is resolved from the graph, so AuthService gets the same singleton APIs,
        // interceptor, stores and Language as the rest of the app.
        return new AuthService(context, authApi, projectApi, refreshTokenApi, profileApi, deviceApi, pusherClient,
                authDataStore, authInterceptor, prefs, language, deviceUuidFactory, settings, configuration, poiService,
                sportrickApi, healthService);
    }
}
