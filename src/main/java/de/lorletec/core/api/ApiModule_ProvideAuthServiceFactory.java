/*
 * Supplies an AuthService to Dagger's object graph by pulling seventeen collaborators from their
 * own providers and passing them, with the ApiModule, to the module's provideAuthService method.
 * Two of those inputs come from sibling factories in this package. The DevicesAndPNs wrapper is
 * built from DeviceApi plus Prefs, and the AuthorizeRequestInterceptor is built from Prefs, so
 * asking for an AuthService pulls those chains along too. The constructor and create only store
 * providers; nothing is resolved until get() runs. Each get() then resolves every dependency and
 * calls the module again, keeping no instance here.
 */
package de.lorletec.core.api;

import android.content.Context;

import dagger.internal.Preconditions;

import de.lorletec.api.AuthorizeRequestInterceptor;
import de.lorletec.api.interfaces.DevicesAndPNs;
import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.SportrickApi;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.api.service.HealthService;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.utils.DeviceUuidFactory;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider so the graph can hold it like any other provider; since it
 * stores no result, any caching or scoping of the AuthService has to wrap this object.
 */
public final class ApiModule_ProvideAuthServiceFactory implements Provider<AuthService> {
  /**
   * The module whose provideAuthService does the real building; the reference is held as given, so
   * any state the module carries is shared with every other factory built with the same module.
   */
  private final ApiModule module;

  /**
   * Each of the seventeen provider fields is final and set once in the constructor, and they are
   * read only inside get(), so a provider that cannot yet produce its value causes no trouble
   * until the first get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<ProjectApi> projectApiProvider;

  private final Provider<RefreshTokenApi> refreshTokenApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<DevicesAndPNs> deviceApiProvider;

  private final Provider<PusherClient> pusherClientProvider;

  private final Provider<AuthDataStore> authDataStoreProvider;

  private final Provider<AuthorizeRequestInterceptor> authInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Language> languageProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PoiService> poiServiceProvider;

  private final Provider<SportrickApi> sportrickApiProvider;

  private final Provider<HealthService> healthServiceProvider;

  public ApiModule_ProvideAuthServiceFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<AuthApi> authApiProvider,
      Provider<ProjectApi> projectApiProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<ProfileApi> profileApiProvider,
      Provider<DevicesAndPNs> deviceApiProvider,
      Provider<PusherClient> pusherClientProvider,
      Provider<AuthDataStore> authDataStoreProvider,
      Provider<AuthorizeRequestInterceptor> authInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<Language> languageProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider,
      Provider<Settings> settingsProvider,
      Provider<Configuration> configurationProvider,
      Provider<PoiService> poiServiceProvider,
      Provider<SportrickApi> sportrickApiProvider,
      Provider<HealthService> healthServiceProvider) {
    // Plain assignments with no null checks: a null provider is accepted here and fails with a
    // NullPointerException only when get() dereferences it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.authApiProvider = authApiProvider;
    this.projectApiProvider = projectApiProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.deviceApiProvider = deviceApiProvider;
    this.pusherClientProvider = pusherClientProvider;
    this.authDataStoreProvider = authDataStoreProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.languageProvider = languageProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.configurationProvider = configurationProvider;
    this.poiServiceProvider = poiServiceProvider;
    this.sportrickApiProvider = sportrickApiProvider;
    this.healthServiceProvider = healthServiceProvider;
  }

  /**
   * Resolves the providers left to right in parameter order, each exactly once per call, so any
   * side effects of building those dependencies happen in that order; two calls make two separate
   * module invocations.
   */
  @Override
  public AuthService get() {
    // Argument order has to match provideAuthService's parameter list; every parameter has a
    // distinct type, so swapping two of them fails to compile rather than silently passing the
    // wrong object.
    return provideAuthService(module, contextProvider.get(), authApiProvider.get(), projectApiProvider.get(), refreshTokenApiProvider.get(), profileApiProvider.get(), deviceApiProvider.get(), pusherClientProvider.get(), authDataStoreProvider.get(), authInterceptorProvider.get(), prefsProvider.get(), languageProvider.get(), deviceUuidFactoryProvider.get(), settingsProvider.get(), configurationProvider.get(), poiServiceProvider.get(), sportrickApiProvider.get(), healthServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks and no caching.
   */
  public static ApiModule_ProvideAuthServiceFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<AuthApi> authApiProvider,
      Provider<ProjectApi> projectApiProvider, Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<ProfileApi> profileApiProvider, Provider<DevicesAndPNs> deviceApiProvider,
      Provider<PusherClient> pusherClientProvider, Provider<AuthDataStore> authDataStoreProvider,
      Provider<AuthorizeRequestInterceptor> authInterceptorProvider, Provider<Prefs> prefsProvider,
      Provider<Language> languageProvider, Provider<DeviceUuidFactory> deviceUuidFactoryProvider,
      Provider<Settings> settingsProvider, Provider<Configuration> configurationProvider,
      Provider<PoiService> poiServiceProvider, Provider<SportrickApi> sportrickApiProvider,
      Provider<HealthService> healthServiceProvider) {
    return new ApiModule_ProvideAuthServiceFactory(module, contextProvider, authApiProvider, projectApiProvider, refreshTokenApiProvider, profileApiProvider, deviceApiProvider, pusherClientProvider, authDataStoreProvider, authInterceptorProvider, prefsProvider, languageProvider, deviceUuidFactoryProvider, settingsProvider, configurationProvider, poiServiceProvider, sportrickApiProvider, healthServiceProvider);
  }

  /**
   * Builds the service directly from ready instances, with no Provider indirection. get()
   * delegates here, and it can also be called on its own. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AuthService provideAuthService(ApiModule instance, Context context,
      AuthApi authApi, ProjectApi projectApi, RefreshTokenApi refreshTokenApi,
      ProfileApi profileApi, DevicesAndPNs deviceApi, PusherClient pusherClient,
      AuthDataStore authDataStore, AuthorizeRequestInterceptor authInterceptor, Prefs prefs,
      Language language, DeviceUuidFactory deviceUuidFactory, Settings settings,
      Configuration configuration, PoiService poiService, SportrickApi sportrickApi,
      HealthService healthService) {
    // Throws a NullPointerException when the module returns null, so a consumer injected through
    // this path never receives a null AuthService.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(context, authApi, projectApi, refreshTokenApi, profileApi, deviceApi, pusherClient, authDataStore, authInterceptor, prefs, language, deviceUuidFactory, settings, configuration, poiService, sportrickApi, healthService));
  }
}
