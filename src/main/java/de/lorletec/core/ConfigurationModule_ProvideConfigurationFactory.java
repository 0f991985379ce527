/*
 * Supplies a Configuration by fetching the context and the prefs from their own providers on each
 * get and passing them to the module method. A null result is rejected. The static create and
 * provideConfiguration let the component either wire this provider or call the module directly.
 */
package de.lorletec.core;

import android.content.Context;

import dagger.internal.Preconditions;

import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

/**
 * Provider wrapping ConfigurationModule.provideConfiguration; the singleton caching is applied by
 * the component around it.
 */
public final class ConfigurationModule_ProvideConfigurationFactory implements Provider<Configuration> {
  private final ConfigurationModule module;

  /**
   * Dependencies are kept as providers, so building this object creates neither the context nor
   * the prefs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  public ConfigurationModule_ProvideConfigurationFactory(ConfigurationModule module,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Configuration get() {
    // Both dependencies are resolved again on every call; any reuse depends on how those providers
    // are scoped.
    return provideConfiguration(module, contextProvider.get(), prefsProvider.get());
  }

  public static ConfigurationModule_ProvideConfigurationFactory create(ConfigurationModule module,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider) {
    return new ConfigurationModule_ProvideConfigurationFactory(module, contextProvider, prefsProvider);
  }

  public static Configuration provideConfiguration(ConfigurationModule instance, Context context, Prefs prefs) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration(context, prefs));
  }
}
