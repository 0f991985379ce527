/*
 * Supplies an IbanApi built by the module from a ProfileService rather than from an ApiFactory, so
 * getting it first resolves whatever that ProfileService depends on; each get() repeats the module
 * call and nothing is cached.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.api.interfaces.IbanApi;
import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class ApiModule_ProvideIbanApiFactory implements Provider<IbanApi> {
  private final ApiModule module;

  /**
   * Despite its name this provider yields a ProfileService, and its type has to stay matched to
   * the parameter of the module's provideIbanApi.
   */
  private final Provider<ProfileService> profileApiProvider;

  public ApiModule_ProvideIbanApiFactory(ApiModule module,
      Provider<ProfileService> profileApiProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public IbanApi get() {
    return provideIbanApi(module, profileApiProvider.get());
  }

  public static ApiModule_ProvideIbanApiFactory create(ApiModule module,
      Provider<ProfileService> profileApiProvider) {
    return new ApiModule_ProvideIbanApiFactory(module, profileApiProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static IbanApi provideIbanApi(ApiModule instance, ProfileService profileApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideIbanApi(profileApi));
  }
}
