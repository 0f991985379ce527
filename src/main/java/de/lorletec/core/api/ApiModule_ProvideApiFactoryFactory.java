/*
 * Supplies the ApiFactory. Each get pulls the context, the interceptor, the client and Gson from
 * their providers, in that order, and hands them to ApiModule.provideApiFactory. The static create
 * and provideApiFactory let the component wire this provider or call the module directly. A null
 * result is rejected.
 */
package de.lorletec.core.api;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import de.lorletec.api.AuthorizeRequestInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies the ApiFactory from ApiModule, built from the context, the request interceptor, the
 * HTTP client and the app's Gson.
 */
public final class ApiModule_ProvideApiFactoryFactory implements Provider<ApiFactory> {
  private final ApiModule module;

  /**
   * All four dependencies are held as providers, so none of them is created until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthorizeRequestInterceptor> authInterceptorProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiFactoryFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AuthorizeRequestInterceptor> authInterceptorProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiFactory get() {
    // All four providers are called on every get; any once-only reuse of the result happens
    // outside this class.
    return provideApiFactory(module, contextProvider.get(), authInterceptorProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideApiFactoryFactory create(ApiModule module,
      Provider<Context> contextProvider,
      Provider<AuthorizeRequestInterceptor> authInterceptorProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiFactoryFactory(module, contextProvider, authInterceptorProvider, clientProvider, gsonProvider);
  }

  public static ApiFactory provideApiFactory(ApiModule instance, Context context,
      AuthorizeRequestInterceptor authInterceptor, OkHttpClient client, Gson gson) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // API bindings.
    return Preconditions.checkNotNullFromProvides(instance.provideApiFactory(context, authInterceptor, client, gson));
  }
}
