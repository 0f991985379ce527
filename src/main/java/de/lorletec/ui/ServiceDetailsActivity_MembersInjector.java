/*
 * Sets ServiceDetailsActivity's only injected field. injectMembers asks the stored provider for a
 * Configuration every time it runs and passes the result to injectConfiguration.
 * injectConfiguration writes the field and can also be called directly with any instance.
 */
package de.lorletec.ui;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class ServiceDetailsActivity_MembersInjector implements MembersInjector<ServiceDetailsActivity> {
  private final Provider<Configuration> configurationProvider;

  public ServiceDetailsActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ServiceDetailsActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(ServiceDetailsActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
