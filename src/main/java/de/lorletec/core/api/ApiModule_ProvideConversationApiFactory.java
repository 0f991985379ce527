/*
 * Gives the graph a ConversationApi built by the module from an ApiFactory; construction only
 * stores references, and every get() resolves the ApiFactory and calls the module afresh, so
 * whether the returned object is shared is decided outside this class.
 */
package de.lorletec.core.api;

import dagger.internal.Preconditions;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class ApiModule_ProvideConversationApiFactory implements Provider<ConversationApi> {
  private final ApiModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public ApiModule_ProvideConversationApiFactory(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  /**
   * Delegating to the public static method keeps a single code path for injection and for callers
   * that already hold an ApiFactory.
   */
  @Override
  public ConversationApi get() {
    return provideConversationApi(module, apiFactoryProvider.get());
  }

  public static ApiModule_ProvideConversationApiFactory create(ApiModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new ApiModule_ProvideConversationApiFactory(module, apiFactoryProvider);
  }

  /**
   * Static form used by get(). Its result passes through Preconditions.checkNotNullFromProvides.
   */
  public static ConversationApi provideConversationApi(ApiModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideConversationApi(apiFactory));
  }
}
