/*
 * A Dagger MembersInjector that fills SettingsAdapter's gson and settings fields from providers.
 * injectMembers takes a value from each provider and assigns it through the static helpers, which
 * can also be called on their own.
 */
package de.lorletec.ui.profile.edit.adapters;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class SettingsAdapter_MembersInjector implements MembersInjector<SettingsAdapter> {
  private final Provider<Gson> gsonProvider;
  private final Provider<Settings> settingsProvider;

  public SettingsAdapter_MembersInjector(Provider<Gson> gsonProvider, Provider<Settings> settingsProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(SettingsAdapter instance) {
    // Each call reads the providers again, so whether instances are shared depends on how the
    // providers are scoped.
    injectGson(instance, gsonProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectGson(SettingsAdapter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettings(SettingsAdapter instance, Settings settings) {
    instance.settings = settings;
  }
}
