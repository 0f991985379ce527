package de.lorletec.ui.profile.edit;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class BasicEditProfileActivity_MembersInjector implements MembersInjector<BasicEditProfileActivity> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<Settings> settingsProvider;

  public BasicEditProfileActivity_MembersInjector(Provider<Configuration> configurationProvider, Provider<Settings> settingsProvider) {
    this.configurationProvider = configurationProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(BasicEditProfileActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectConfiguration(BasicEditProfileActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectSettings(BasicEditProfileActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
