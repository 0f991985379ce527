package de.lorletec.ui.companyfitness;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

/**
 * Sets the fields marked for injection on CompanyFitnessFragment. Each method assigns exactly one
 * field.
 */
public final class CompanyFitnessFragment_MembersInjector implements MembersInjector<CompanyFitnessFragment> {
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
