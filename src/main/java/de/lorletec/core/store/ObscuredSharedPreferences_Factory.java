/*
 * Builds ObscuredSharedPreferences objects for the dependency graph. get() pulls a Context and a
 * SharedPreferences from the two stored providers and hands them to newInstance, which calls the
 * constructor.
 */
package de.lorletec.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provider that builds a new ObscuredSharedPreferences on every get(), over the context and
 * preferences its providers return at that moment.
 */
public final class ObscuredSharedPreferences_Factory implements Provider<ObscuredSharedPreferences> {
  /**
   * Asked again on every get(), so whether instances share one Context depends on how this
   * provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ObscuredSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ObscuredSharedPreferences get() {
    // Java evaluates the arguments left to right, so the context provider is asked before the
    // preferences provider.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Keeps the providers for later, lazy use; nothing is built until get() is called.
   */
  public static ObscuredSharedPreferences_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ObscuredSharedPreferences_Factory(contextProvider, sharedPreferencesProvider);
  }

  /**
   * Passes both arguments on unchecked, so a null from either goes straight to the constructor.
   */
  public static ObscuredSharedPreferences newInstance(Context context, SharedPreferences sharedPreferences) {
    return new ObscuredSharedPreferences(context, sharedPreferences);
  }
}
