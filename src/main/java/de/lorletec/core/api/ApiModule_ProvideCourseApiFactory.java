/*
 * Produces a CourseApi by passing an ApiFactory to the module; references are stored at
 * construction and the ApiFactory is resolved on each get(), with no instance retained here.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.CourseApi;

import javax.inject.Provider;

public final class ApiModule_ProvideCourseApiFactory implements Provider<CourseApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideCourseApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * A null from the module's provideCourseApi ends as a NullPointerException here instead of being
   * injected.
   */
  @Override
  public CourseApi get() {
    return provideCourseApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideCourseApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideCourseApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CourseApi provideCourseApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCourseApi(apiFactory));
  }
}
