/*
 * Sets the three injected fields of an ImportDataWorker. injectMembers takes one value from each
 * stored Provider, in the order api, prefs, settings, and passes it to the matching static setter,
 * which assigns the package-visible field directly. A null left in activityApi makes
 * ImportDataWorker.runImport skip the import.
 */
package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ImportDataWorker_MembersInjector implements MembersInjector<ImportDataWorker> {
  private final Provider<ActivityApi> activityApiProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Settings> settingsProvider;

  public ImportDataWorker_MembersInjector(Provider<ActivityApi> activityApiProvider,
      Provider<Prefs> prefsProvider, Provider<Settings> settingsProvider) {
    this.activityApiProvider = activityApiProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(ImportDataWorker instance) {
    // get() is called on every injection, so each worker run receives whatever its providers
    // return at that moment.
    injectActivityApi(instance, activityApiProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }


  public static void injectActivityApi(ImportDataWorker instance, ActivityApi activityApi) {
    instance.activityApi = activityApi;
  }

  public static void injectPrefs(ImportDataWorker instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectSettings(ImportDataWorker instance, Settings settings) {
    instance.settings = settings;
  }
}
