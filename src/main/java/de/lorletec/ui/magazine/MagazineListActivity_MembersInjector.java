/*
 * Gives a MagazineListActivity its Configuration. injectMembers reads the value from the provider
 * on each call and assigns the activity's package-private field directly.
 */
package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class MagazineListActivity_MembersInjector
        implements MembersInjector<MagazineListActivity> {
  private final Provider<Configuration> configurationProvider;

  public MagazineListActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(MagazineListActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }


  /**
   * Assigns the field without a provider, so a caller can supply the Configuration itself.
   */
  public static void injectConfiguration(MagazineListActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
