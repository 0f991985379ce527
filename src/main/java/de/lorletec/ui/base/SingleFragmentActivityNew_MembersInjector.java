/*
 * Sets the Configuration field of a SingleFragmentActivityNew. injectMembers takes one value from
 * the provider and passes it to the static setter, which can also be called directly.
 */
package de.lorletec.ui.base;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class SingleFragmentActivityNew_MembersInjector implements MembersInjector<SingleFragmentActivityNew> {
  private final Provider<Configuration> configurationProvider;

  public SingleFragmentActivityNew_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SingleFragmentActivityNew instance) {
    // The provider is asked once per injected activity.
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(SingleFragmentActivityNew instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
