/*
 * Sets RateDetailActivity's configuration field from its Provider when injectMembers runs, while
 * the static injectConfiguration assigns a given value directly. get() is called again on every
 * injection.
 */
package de.lorletec.ui.rate;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class RateDetailActivity_MembersInjector implements MembersInjector<RateDetailActivity> {
  private final Provider<Configuration> configurationProvider;

  public RateDetailActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(final RateDetailActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(final RateDetailActivity instance,
      final Configuration value) {
    instance.configuration = value;
  }
}
