/*
 * Fills the Configuration field of a StreamsAdapterLS, taking the value from a provider that is
 * supplied when the injector is built.
 */
package de.lorletec.ui.home.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class StreamsAdapterLS_MembersInjector implements MembersInjector<StreamsAdapterLS> {
  private final Provider<Configuration> configurationProvider;

  public StreamsAdapterLS_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(StreamsAdapterLS instance) {
    // The provider is asked for a Configuration on every injection.
    injectConfiguration(instance, configurationProvider.get());
  }


  public static void injectConfiguration(StreamsAdapterLS instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
