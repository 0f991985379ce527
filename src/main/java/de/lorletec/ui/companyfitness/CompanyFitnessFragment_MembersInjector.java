/*
 * Fills the three @Inject fields of a CompanyFitnessFragment from Dagger providers. injectMembers
 * takes one value from each provider per call and assigns prefs, settings and language in that
 * order. The static methods set a single field directly.
 */
package de.lorletec.ui.companyfitness;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class CompanyFitnessFragment_MembersInjector implements MembersInjector<CompanyFitnessFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Language> languageProvider;

  public CompanyFitnessFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Settings> settingsProvider, Provider<Language> languageProvider) {
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(CompanyFitnessFragment instance) {
    // The providers are queried on every call, so each injection gets whatever instance its
    // provider returns at that moment.
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectPrefs(CompanyFitnessFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(CompanyFitnessFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(CompanyFitnessFragment instance, Language language) {
    instance.language = language;
  }
}
