/*
 * Supplies a PhotomissionApi built by the module's provideEventApi from an ApiFactory; the class
 * and method speak of events while the type is PhotomissionApi, so a search by type has to land on
 * this file. Nothing is cached between calls.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.PhotomissionApi;

import javax.inject.Provider;

public final class ApiModule_ProvideEventApiFactory implements Provider<PhotomissionApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideEventApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * The ApiFactory is resolved now, at request time, never in the constructor.
   */
  @Override
  public PhotomissionApi get() {
    return provideEventApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideEventApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideEventApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static PhotomissionApi provideEventApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventApi(apiFactory));
  }
}
