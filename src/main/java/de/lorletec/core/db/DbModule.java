/*
 * Dagger module supplying one singleton Settings built from Prefs and Configuration, registered
 * back on Prefs before return; the same instance also serves ISettings requests.
 */
package de.lorletec.core.db;

import dagger.Provides;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.ISettings;

import javax.inject.Singleton;

@dagger.Module
public class DbModule {

  public DbModule() {
  }

  @Provides
  @Singleton
  Settings provideSettings(Prefs prefs, Configuration configuration) {
    Settings settings = new Settings(prefs, configuration);
    prefs.setSettings(settings);
    return settings;
  }

  @Provides
  @Singleton
  ISettings provideSettingsInterface(Settings settings) {
    return settings;
  }
}
