/*
 * Gives a MagazineListPageFragment its Settings and Language. injectMembers reads each value from
 * its provider on every call, in that order, and assigns the fragment's package-private fields.
 * The static helpers allow the same assignments with values supplied directly.
 */
package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class MagazineListPageFragment_MembersInjector
        implements MembersInjector<MagazineListPageFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Language> languageProvider;

  public MagazineListPageFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Language> languageProvider) {
    this.settingsProvider = settingsProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public void injectMembers(MagazineListPageFragment instance) {
    // Settings is injected before Language. Neither assignment depends on the other.
    injectSettings(instance, settingsProvider.get());
    injectLanguage(instance, languageProvider.get());
  }


  public static void injectSettings(MagazineListPageFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(MagazineListPageFragment instance, Language language) {
    instance.language = language;
  }
}
