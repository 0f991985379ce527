package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

/**
 * Static setters that assign injected dependencies into the worker's package-visible fields.
 */
public final class ImportDataWorker_MembersInjector implements MembersInjector<ImportDataWorker> {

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
