/*
 * Dagger provider for the Prefs binding of StoreModule. get resolves a Context and a Gson from
 * their providers and routes them through the static providePrefs, which calls the module method
 * on the held StoreModule instance. The static method can also be called without building a
 * provider.
 */
package de.lorletec.core.store;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidePrefsFactory implements Provider {
  private final StoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public StoreModule_ProvidePrefsFactory(
      StoreModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Prefs get() {
    // Nothing is cached here, so two calls to get build two Prefs objects, each from freshly
    // resolved Context and Gson values.
    return providePrefs(module, contextProvider.get(), gsonProvider.get());
  }

  public static StoreModule_ProvidePrefsFactory create(
      StoreModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new StoreModule_ProvidePrefsFactory(module, contextProvider, gsonProvider);
  }

  /**
   * The module method's result is passed through Preconditions.checkNotNullFromProvides, which
   * returns the value it is given.
   */
  public static Prefs providePrefs(StoreModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context, gson));
  }
}
