package de.lorletec.dagger;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import com.birbit.android.jobqueue.JobManager;
import com.cloudinary.Cloudinary;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import de.lorletec.BaseLorleTecApp;
import de.lorletec.BaseLorleTecApp_MembersInjector;
import de.lorletec.api.AuthorizeRequestInterceptor;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.api.urls.WebUtilsApi;
import de.lorletec.core.Configuration;
import de.lorletec.core.ConfigurationModule;
import de.lorletec.core.Language;
import de.lorletec.core.LanguageModule;
import de.lorletec.core.LanguageModule_ProvideLanguageFactory;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.api.ApiModule;
import de.lorletec.core.api.ApiModule_ProvideActivityApiFactory;
import de.lorletec.core.api.ApiModule_ProvideAdApiFactory;
import de.lorletec.core.api.ApiModule_ProvideAlbumApiFactory;
import de.lorletec.core.api.ApiModule_ProvideAuthServiceFactory;
import de.lorletec.core.api.ApiModule_ProvideCategoryApiFactory;
import de.lorletec.core.api.ApiModule_ProvideConversationApiFactory;
import de.lorletec.core.api.ApiModule_ProvideCourseApiFactory;
import de.lorletec.core.api.ApiModule_ProvideEventApiFactory;
import de.lorletec.core.api.ApiModule_ProvideHealthCheckApiFactory;
import de.lorletec.core.api.ApiModule_ProvideIbanApiFactory;
import de.lorletec.core.api.ApiModule_ProvideMenuApiFactory;
import de.lorletec.core.api.ApiModule_ProvideNewsApiFactory;
import de.lorletec.core.api.ApiModule_ProvidePhotosApiFactory;
import de.lorletec.core.api.ApiModule_ProvidePoiApiFactory;
import de.lorletec.core.api.ApiModule_ProvideProfileApiFactory;
import de.lorletec.core.api.ApiModule_ProvideRefreshTokenApiFactory;
import de.lorletec.core.api.ApiModule_ProvideShopApiFactory;
import de.lorletec.core.api.ApiModule_ProvideSportrickApiFactory;
import de.lorletec.core.api.ApiModule_ProvideUserApiFactory;
import de.lorletec.core.api.ApiModule_ProvideWebUtilsApiFactory;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.AdApi;
import de.lorletec.core.api.interfaces.AlbumApi;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.CategoryApi;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.CourseApi;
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
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.HealthService_Factory;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.PoiService_Factory;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.api.service.ProfileService_Factory;
import de.lorletec.core.cache.CacheManager;
import de.lorletec.core.cache.CacheModule;
import de.lorletec.core.cache.CacheModule_ProvideCacheManagerFactory;
import de.lorletec.core.cache.HomeScreenCache;
import de.lorletec.core.cache.HomeScreenCacheModule;
import de.lorletec.core.cache.HomeScreenCacheModule_ProvideHomeScreenCacheFactory;
import de.lorletec.core.db.DbModule;
import de.lorletec.core.db.DbModule_ProvideSettingsInterfaceFactory;
import de.lorletec.core.db.Settings;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.image.CloudinaryModule;
import de.lorletec.core.image.CloudinaryModule_ProvideCloudinaryFactory;
import de.lorletec.core.image.facedetect.FaceDetectModule;
import de.lorletec.core.image.facedetect.FaceDetectModule_ProvideFaceDetectorFactory;
import de.lorletec.core.image.facedetect.FaceDetectProcessor;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.pusher.PusherModule;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.AuthDataStore_Factory;
import de.lorletec.core.store.ObscuredSharedPreferences;
import de.lorletec.core.store.ObscuredSharedPreferences_Factory;
import de.lorletec.core.store.Prefs;
import de.lorletec.core.store.StoreFactory;
import de.lorletec.core.store.StoreFactory_Factory;
import de.lorletec.core.store.StoreModule;
import de.lorletec.interfaces.ISettings;
import de.lorletec.utils.DeviceUuidFactory;
import de.lorletec.utils.DeviceUuidFactory_Factory;
import de.lorletec.utils.ad.AdModule;
import de.lorletec.utils.ad.AdModule_ProvideAdUtilsFactory;
import de.lorletec.utils.ad.AdUtils;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerLorleTecComponent {

    /**
     * Holds one Provider per binding. Providers wrapped in DoubleCheck build their value once on
     * the first get() and return that same value afterwards. Plain factories build a new value on
     * every get().
     */
    private static final class LorleTecComponentImpl implements LorleTecComponent {
        private Provider<DevicesAndPNs> devicesAndPNs;
        private Provider<EventBus> eventBus;
        private Provider<AuthApi> authApi;
        private Provider<ProjectApi> projectApi;
        private Provider<RefreshTokenApi> refreshTokenApi;
        private Provider<ProfileApi> profileApi;
        private Provider<SharedPreferences> sharedPreferences;
        private Provider<ObscuredSharedPreferences> obscuredSharedPreferences;
        private Provider<StoreFactory> storeFactory;
        private Provider<AuthDataStore> authDataStore;
        private Provider<Language> language;
        private Provider<DeviceUuidFactory> deviceUuidFactory;
        private Provider<PoiApi> poiApi;
        private Provider<PoiService> poiService;
        private Provider<SportrickApi> sportrickApi;
        private Provider<HealthApi> healthApi;
        private Provider<HealthService> healthService;
        private Provider<AuthService> authService;
        private Provider<CacheManager> cacheManager;
        private Provider<Cloudinary> cloudinary;
        private Provider<AdUtils> adUtils;
        private Provider<ActivityApi> activityApi;
        private Provider<FaceDetectProcessor> faceDetectProcessor;
        private Provider<TargetClassesModule_CSearchAdapter.SearchAdapterSubcomponent.Factory> searchAdapterSubcomponentFactory;
        private Provider<Resources> resources;
        private Provider<TargetClassesModule_CVideosStreamFragment.VideosStreamFragmentSubcomponent.Factory> videosStreamFragmentFactory;
        private Provider<HomeScreenCache> homeScreenCache;
        private Provider<TargetClassesModule_CTrainigPartnerActivity.TrainTogetherActivitySubcomponent.Factory> trainTogetherActivityFactory;
        private Provider<WebUtilsApi> webUtilsApi;
        private Provider<TargetClassesModule_CProfileActivity.ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactory;
        private Provider<ISettings> settings;
        private Provider<TargetClassesModule_CRuntasticImportActivity.ImportActivitySubcomponent.Factory> runtasticImportActivityFactory;
        private Provider<ProfileService> profileService;
        private Provider<TargetClassesModule_CImportStartFragment.ImportStartFragmentSubcomponent.Factory> importStartFragmentFactory;
        private Provider<IbanApi> ibanApi;
        private Provider<TargetClassesModule_CImportSelectDataFragment.ImportSelectDataFragmentSubcomponent.Factory> importSelectDataFragmentFactory;
        private Provider<UserApi> userApi;
        private Provider<TargetClassesModule_CImportDataWorker.ImportDataWorkerSubcomponent.Factory> importDataWorkerFactory;
        private Provider<NewsApi> newsApi;
        private Provider<TargetClassesModule_CGfitSettingsFragment.GfitSettingsFragmentSubcomponent.Factory> gfitSettingsFragmentFactory;
        private Provider<PhotomissionApi> photomissionApi;
        private Provider<CourseApi> courseApi;
        private Provider<TargetClassesModule_CImportAuthFragment.ImportAuthFragmentSubcomponent.Factory> importAuthFragmentSubcomponentFactory;
        private Provider<Context> context;
        private Provider<CategoryApi> categoryApi;
        private Provider<TargetClassesModule_CProfilePagesFragmentBase.ProfilePagesFragmentBaseSubcomponent.Factory> profilePagesFragmentBaseFactory;
        private Provider<Gson> gson;
        private Provider<MenuApi> menuApi;
        private Provider<TargetClassesModule_CProfilePagesFragmentInfo.ProfilePagesFragmentInfoSubcomponent.Factory> profilePagesFragmentInfoFactoryProvider;
        private Provider<Prefs> prefs;
        private Provider<ConversationApi> conversationApi;
        private Provider<JobManager> jobManager;
        private Provider<AdApi> adApi;
        private Provider<PusherClient> pusherClient;
        private Provider<ShopApi> shopApi;
        private Provider<Configuration> configuration;
        private Provider<AlbumApi> albumApi;
        private Provider<Settings> settings2;
        private Provider<PhotosApi> photosApi;
        private Provider<TargetClassesModule_CProfilePagesFragmentWorkouts.ProfilePagesFragmentWorkoutsSubcomponent.Factory> profilePagesFragmentWorkoutsFactoryProvider;
        private Provider<AuthorizeRequestInterceptor> authorizeRequestInterceptor;
        private Provider<ApiFactory> apiFactory;
        private final LorleTecModule lorleTecModule;
        private final AndroidModule androidModule;

        /**
         * Runs the five initialize steps in this fixed order. initialize5 reads fields it never
         * assigns itself (apiFactory, context, gson, prefs, settings2, jobManager, eventBus,
         * pusherClient, configuration, authApi, projectApi, devicesAndPNs,
         * authorizeRequestInterceptor), so those must already be set when it runs. Moving it
         * earlier would hand null providers to the factories, which would fail on the first get().
         */
        private LorleTecComponentImpl(final LorleTecModule lorleTecModule, final ApiModule apiModule, final GlideUtils glideUtils, final DbModule dbModule, final AndroidModule androidModule, final StoreModule storeModule, final AdModule adModule, final FaceDetectModule faceDetectModule, final CacheModule cacheModule, final CloudinaryModule cloudinaryModule, final ConfigurationModule configurationModule, final LanguageModule languageModule, final PusherModule pusherModule, final HomeScreenCacheModule homeScreenCacheModule) {
            // Both modules are kept after construction because createDeviceUuidFactory and
            // provideInputMethodManager call into them on every use.
            this.lorleTecModule = lorleTecModule;
            this.androidModule = androidModule;
            initialize(lorleTecModule, apiModule, glideUtils, dbModule, androidModule, storeModule, adModule, faceDetectModule, cacheModule, cloudinaryModule, configurationModule, languageModule, pusherModule, homeScreenCacheModule);
            initialize2(lorleTecModule, apiModule, glideUtils, dbModule, androidModule, storeModule, adModule, faceDetectModule, cacheModule, cloudinaryModule, configurationModule, languageModule, pusherModule, homeScreenCacheModule);
            initialize3(lorleTecModule, apiModule, glideUtils, dbModule, androidModule, storeModule, adModule, faceDetectModule, cacheModule, cloudinaryModule, configurationModule, languageModule, pusherModule, homeScreenCacheModule);
            initialize4(lorleTecModule, apiModule, glideUtils, dbModule, androidModule, storeModule, adModule, faceDetectModule, cacheModule, cloudinaryModule, configurationModule, languageModule, pusherModule, homeScreenCacheModule);
            initialize5(lorleTecModule, apiModule, glideUtils, dbModule, androidModule, storeModule, adModule, faceDetectModule, cacheModule, cloudinaryModule, configurationModule, languageModule, pusherModule, homeScreenCacheModule);
        }

        /**
         * Builds a fresh AuthDataStore on each call; nothing here caches it.
         */
        private AuthDataStore createAuthDataStore() {
            return new AuthDataStore(createStoreFactory());
        }

        /**
         * Builds a fresh DeviceUuidFactory on each call, taking the context from
         * lorleTecModule.
         */
        private DeviceUuidFactory createDeviceUuidFactory() {
            return new DeviceUuidFactory(LorleTecModule_ProvideContextFactory.provideContext(lorleTecModule));
        }

        /**
         * The string-keyed factory map is empty, so this injector can only resolve targets through
         * the class-keyed map. A new injector is created on each call.
         */
        private DispatchingAndroidInjector<Object> createActivityInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactoryMap(), ImmutableMap.of());
        }

        /**
         * Builds a new HealthService each time. It needs healthApi, which initialize5 assigns, so
         * it must not be called before construction finishes.
         */
        private HealthService createHealthService() {
            return new HealthService(this.healthApi.get(), this.settings2.get());
        }

        /**
         * Asks the module for the InputMethodManager on every call; the result is not stored.
         */
        private InputMethodManager provideInputMethodManager() {
            return AndroidModule_ProvideInputMethodManagerFactory.provideInputMethodManager(androidModule, LorleTecModule_ProvideContextFactory.provideContext(lorleTecModule));
        }

        /**
         * Order within this method matters. Each create(...) captures the current value of a
         * field, so every field must be assigned above the line that passes it. For example,
         * authService needs refreshTokenApi, profileApi, authDataStore, language,
         * deviceUuidFactory, poiService, sportrickApi and the health service factory.
         * profileService needs healthService and authService, and ibanApi needs profileService.
         */
        private void initialize5(final LorleTecModule lorleTecModule, final ApiModule apiModule, final GlideUtils glideUtils, final DbModule dbModule, final AndroidModule androidModule, final StoreModule storeModule, final AdModule adModule, final FaceDetectModule faceDetectModule, final CacheModule cacheModule, final CloudinaryModule cloudinaryModule, final ConfigurationModule configurationModule, final LanguageModule languageModule, final PusherModule pusherModule, final HomeScreenCacheModule homeScreenCacheModule) {
            this.refreshTokenApi = DoubleCheck.provider(ApiModule_ProvideRefreshTokenApiFactory.create(apiModule, this.apiFactory));
            this.profileApi = DoubleCheck.provider(ApiModule_ProvideProfileApiFactory.create(apiModule, this.apiFactory));
            // The local variable lets obscuredSharedPreferences wrap the same factory object
            // stored in sharedPreferences. That factory is unscoped, so each get() goes back to
            // the module.
            AndroidModule_ProvideSharedPreferencesFactory sharedPreferencesFactory = AndroidModule_ProvideSharedPreferencesFactory.create(androidModule, this.context);
            this.sharedPreferences = sharedPreferencesFactory;
            // Unscoped, so every get() yields a new ObscuredSharedPreferences over a freshly
            // provided SharedPreferences.
            this.obscuredSharedPreferences = ObscuredSharedPreferences_Factory.create(this.context, sharedPreferencesFactory);
            this.storeFactory = StoreFactory_Factory.create(this.obscuredSharedPreferences, this.gson);
            // Unscoped on top of unscoped providers: each get() builds a new chain of
            // AuthDataStore, StoreFactory and ObscuredSharedPreferences.
            this.authDataStore = AuthDataStore_Factory.create(this.storeFactory);
            // Scoped, so one Language is shared by poiService, authService and profileService. It
            // is built from prefs on the first get().
            this.language = DoubleCheck.provider(LanguageModule_ProvideLanguageFactory.create(languageModule, this.prefs));
            this.deviceUuidFactory = DeviceUuidFactory_Factory.create(this.context);
            this.poiApi = DoubleCheck.provider(ApiModule_ProvidePoiApiFactory.create(apiModule, this.apiFactory));
            // A new PoiService per get(), but all of them share the single poiApi and language.
            this.poiService = PoiService_Factory.create(this.poiApi, this.language);
            this.sportrickApi = DoubleCheck.provider(ApiModule_ProvideSportrickApiFactory.create(apiModule, this.apiFactory));
            this.healthApi = DoubleCheck.provider(ApiModule_ProvideHealthCheckApiFactory.create(apiModule, this.apiFactory));
            // The factory object is kept in a local so authService receives exactly this unscoped
            // factory. Every HealthService it asks for is therefore newly built.
            HealthService_Factory healthServiceFactory = HealthService_Factory.create(this.healthApi, this.settings2);
            this.healthService = healthServiceFactory;
            // Scoped: the first get() resolves all of these dependencies at once. Any of them that
            // are unscoped are built fresh at that moment.
            this.authService = DoubleCheck.provider(ApiModule_ProvideAuthServiceFactory.create(apiModule, this.context, this.authApi, this.projectApi, this.refreshTokenApi, this.profileApi, this.devicesAndPNs, this.pusherClient, this.authDataStore, this.authorizeRequestInterceptor, this.prefs, this.language, this.deviceUuidFactory, this.settings2, this.configuration, this.poiService, this.sportrickApi, healthServiceFactory));
            // cacheManager and homeScreenCache are two separate singletons that are handed the
            // same jobManager, prefs and eventBus providers.
            this.cacheManager = DoubleCheck.provider(CacheModule_ProvideCacheManagerFactory.create(cacheModule, this.jobManager, this.prefs, this.eventBus));
            this.cloudinary = DoubleCheck.provider(CloudinaryModule_ProvideCloudinaryFactory.create(cloudinaryModule));
            // Must follow cloudinary, whose provider is passed in.
            this.adUtils = DoubleCheck.provider(AdModule_ProvideAdUtilsFactory.create(adModule, this.prefs, this.cloudinary));
            this.activityApi = DoubleCheck.provider(ApiModule_ProvideActivityApiFactory.create(apiModule, this.apiFactory));
            this.faceDetectProcessor = DoubleCheck.provider(FaceDetectModule_ProvideFaceDetectorFactory.create(faceDetectModule));
            // Unscoped, so each get() asks lorleTecModule for Resources again.
            LorleTecModule_ProvideResourcesFactory resourcesFactory = LorleTecModule_ProvideResourcesFactory.create(lorleTecModule);
            this.resources = resourcesFactory;
            // Depends on adUtils, cloudinary and resourcesFactory, all assigned above. Moving this
            // line up would pass nulls.
            this.homeScreenCache = DoubleCheck.provider(HomeScreenCacheModule_ProvideHomeScreenCacheFactory.create(homeScreenCacheModule, this.jobManager, this.prefs, this.eventBus, resourcesFactory, this.cloudinary, this.adUtils, this.settings2));
            // Built from the module alone, unlike the other APIs, which go through apiFactory.
            this.webUtilsApi = DoubleCheck.provider(ApiModule_ProvideWebUtilsApiFactory.create(apiModule));
            // The ISettings binding is derived from the settings2 provider, and the result is kept
            // as a singleton.
            this.settings = DoubleCheck.provider(DbModule_ProvideSettingsInterfaceFactory.create(dbModule, this.settings2));
            // Unscoped, so each get() constructs a new ProfileService from these ten providers. It
            // must come after healthService, poiService and authService are assigned.
            this.profileService = ProfileService_Factory.create(this.profileApi, this.gson, this.sportrickApi, this.healthService, this.poiService, this.projectApi, this.authDataStore, this.prefs, this.language, this.authService);
            // Takes the profileService provider rather than apiFactory, so this line has to stay
            // below the profileService assignment.
            this.ibanApi = DoubleCheck.provider(ApiModule_ProvideIbanApiFactory.create(apiModule, this.profileService));
            this.userApi = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModule, this.apiFactory));
            this.newsApi = DoubleCheck.provider(ApiModule_ProvideNewsApiFactory.create(apiModule, this.apiFactory));
            // PhotomissionApi is supplied here by the event provider method of ApiModule.
            this.photomissionApi = DoubleCheck.provider(ApiModule_ProvideEventApiFactory.create(apiModule, this.apiFactory));
            this.courseApi = DoubleCheck.provider(ApiModule_ProvideCourseApiFactory.create(apiModule, this.apiFactory));
            this.categoryApi = DoubleCheck.provider(ApiModule_ProvideCategoryApiFactory.create(apiModule, this.apiFactory));
            this.menuApi = DoubleCheck.provider(ApiModule_ProvideMenuApiFactory.create(apiModule, this.apiFactory));
            this.conversationApi = DoubleCheck.provider(ApiModule_ProvideConversationApiFactory.create(apiModule, this.apiFactory));
            this.adApi = DoubleCheck.provider(ApiModule_ProvideAdApiFactory.create(apiModule, this.apiFactory));
            this.shopApi = DoubleCheck.provider(ApiModule_ProvideShopApiFactory.create(apiModule, this.apiFactory));
            this.albumApi = DoubleCheck.provider(ApiModule_ProvideAlbumApiFactory.create(apiModule, this.apiFactory));
            this.photosApi = DoubleCheck.provider(ApiModule_ProvidePhotosApiFactory.create(apiModule, this.apiFactory));
        }

        /**
         * Fills the application's injected fields and returns the same instance it was given. Each
         * call creates a new DispatchingAndroidInjector and calls get() on prefs, pusherClient and
         * jobManager, which may build them if they do not exist yet.
         */
        private BaseLorleTecApp injectBaseApp(final BaseLorleTecApp baseLorleTecApp) {
            BaseLorleTecApp_MembersInjector.injectAndroidInjector(baseLorleTecApp, createActivityInjector());
            BaseLorleTecApp_MembersInjector.injectPrefs(baseLorleTecApp, this.prefs.get());
            BaseLorleTecApp_MembersInjector.injectPusherClient(baseLorleTecApp, this.pusherClient.get());
            BaseLorleTecApp_MembersInjector.injectJobManager(baseLorleTecApp, this.jobManager.get());
            return baseLorleTecApp;
        }
    }
}
