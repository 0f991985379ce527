/*
 * Builds the AuthorizeRequestInterceptor from Prefs by delegating to the module; the AuthService
 * factory in this package takes this interceptor as one of its inputs. Prefs is fetched afresh on
 * every get(), and no interceptor is cached in this class.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.AuthorizeRequestInterceptor;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ApiModule_ProvideAuthorizeRequestInterceptorFactory implements Provider<AuthorizeRequestInterceptor> {
  private final ApiModule module;

  private final Provider<Prefs> prefsProvider;

  public ApiModule_ProvideAuthorizeRequestInterceptorFactory(ApiModule module,
      Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Prefs is resolved only here, not at construction, so this factory can be created before Prefs
   * can be produced.
   */
  @Override
  public AuthorizeRequestInterceptor get() {
    return provideAuthorizeRequestInterceptor(module, prefsProvider.get());
  }

  public static ApiModule_ProvideAuthorizeRequestInterceptorFactory create(ApiModule module,
      Provider<Prefs> prefsProvider) {
    return new ApiModule_ProvideAuthorizeRequestInterceptorFactory(module, prefsProvider);
  }

  /**
   * Static form used by get(). The module's return value is passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static AuthorizeRequestInterceptor provideAuthorizeRequestInterceptor(ApiModule instance,
      Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizeRequestInterceptor(prefs));
  }
}
