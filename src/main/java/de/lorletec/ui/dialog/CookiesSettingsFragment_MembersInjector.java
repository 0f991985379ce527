/*
 * Sets the configuration field of a CookiesSettingsFragment. injectMembers takes a fresh value
 * from the provider on each call and hands it to the static injectConfiguration, which writes the
 * value directly into the field.
 */
package de.lorletec.ui.dialog;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class CookiesSettingsFragment_MembersInjector
    implements MembersInjector<CookiesSettingsFragment> {
  private final Provider<Configuration> configurationProvider;

  public CookiesSettingsFragment_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(CookiesSettingsFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(
      CookiesSettingsFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
