/*
 * Dagger provider for the SharedPreferences binding of AndroidModule. get resolves a Context and
 * passes it with the held module to the static provideSharedPreferences, which calls the module
 * method. create is the static way to build the provider.
 */
package de.lorletec.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSharedPreferencesFactory implements Provider {
  public AndroidModule_ProvideSharedPreferencesFactory(final AndroidModule module,
                                                final Provider<Context> contextProvider){
    this.module=module;
    this.contextProvider=contextProvider;
  }

  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only wraps the module and the Context provider; no Context is resolved until get is called.
   */
  public static AndroidModule_ProvideSharedPreferencesFactory create(final AndroidModule module,
                                                final Provider<Context> contextProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(
      module,
      contextProvider
    );
  }

  public static SharedPreferences provideSharedPreferences(final AndroidModule instance,
                                                                  final Context context) {
    // The module's preferences are passed through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    // Runs the whole chain again on each call, so nothing here keeps the preferences object
    // between calls.
    return provideSharedPreferences(module, contextProvider.get());
  }
}
