/*
 * Sets the adapter's configuration field. injectMembers asks the provider for a Configuration on
 * each call and hands it to the static injectConfiguration, which can also be called directly with
 * a ready value.
 */
package de.lorletec.ui.profile.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class MainProfileListAdapter_MembersInjector implements MembersInjector<MainProfileListAdapter> {
  /**
   * Queried again on every injectMembers call; whether it returns the same instance each time
   * depends on the provider.
   */
  private final Provider<Configuration> configurationProvider;

  public MainProfileListAdapter_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(MainProfileListAdapter instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(MainProfileListAdapter instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
