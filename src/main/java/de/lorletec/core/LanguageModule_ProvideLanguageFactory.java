/*
 * Supplies a Language by fetching Prefs on each get and passing it to
 * LanguageModule.provideLanguage. A null result is rejected. The static create and provideLanguage
 * let the component wire this provider or call the module directly.
 */
package de.lorletec.core;

import dagger.internal.Preconditions;

import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

/**
 * Provider wrapping LanguageModule.provideLanguage; the singleton caching is applied by the
 * component around it.
 */
public final class LanguageModule_ProvideLanguageFactory implements Provider<Language> {
  private final LanguageModule module;

  /**
   * Held as a provider, so Prefs is resolved only when get runs.
   */
  private final Provider<Prefs> prefsProvider;

  public LanguageModule_ProvideLanguageFactory(LanguageModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Language get() {
    // Each call builds a new Language from the Prefs current at call time.
    return provideLanguage(module, prefsProvider.get());
  }

  public static LanguageModule_ProvideLanguageFactory create(LanguageModule module, Provider<Prefs> prefsProvider) {
    return new LanguageModule_ProvideLanguageFactory(module, prefsProvider);
  }

  public static Language provideLanguage(LanguageModule instance, Prefs prefs) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguage(prefs));
  }
}
