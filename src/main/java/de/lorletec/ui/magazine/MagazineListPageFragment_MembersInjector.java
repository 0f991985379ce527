package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import de.lorletec.core.Language;
import de.lorletec.core.db.Settings;

/**
 * Dagger setters for the injected Settings and Language fields.
 */
public final class MagazineListPageFragment_MembersInjector
        implements MembersInjector<MagazineListPageFragment> {

  public static void injectSettings(MagazineListPageFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectLanguage(MagazineListPageFragment instance, Language language) {
    instance.language = language;
  }
}
