/*
 * Dagger provider for StoreFactory. get fetches an ObscuredSharedPreferences and a Gson from their
 * providers and passes them to newInstance, which calls the @Inject constructor. Nothing is
 * cached, so every get yields a new StoreFactory, and create only wraps the two providers.
 */
package de.lorletec.core.store;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class StoreFactory_Factory implements Provider {
  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public StoreFactory_Factory(
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoreFactory get() {
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static StoreFactory_Factory create(
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new StoreFactory_Factory(sharedPreferencesProvider, gsonProvider);
  }

  public static StoreFactory newInstance(ObscuredSharedPreferences sharedPreferences, Gson gson) {
    return new StoreFactory(sharedPreferences, gson);
  }
}
