package de.lorletec.ui.search;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.Language;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Field injectors that Dagger calls to assign each dependency to a SearchFragment instance; each
 * injector only sets one field.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  public static void injectConfiguration(SearchFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(SearchFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrettyTime(SearchFragment instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectLanguage(SearchFragment instance, Language language) {
    instance.language = language;
  }

  public static void injectSharedStorage(SearchFragment instance, SharedStorage sharedStorage) {
    instance.sharedStorage = sharedStorage;
  }

  public static void injectPrefs(SearchFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
