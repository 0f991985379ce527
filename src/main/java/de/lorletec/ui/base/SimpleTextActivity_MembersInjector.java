/*
 * Sets the Configuration field of a SimpleTextActivity. injectMembers takes one value from the
 * provider and passes it to the static setter.
 */
package de.lorletec.ui.base;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class SimpleTextActivity_MembersInjector implements MembersInjector<SimpleTextActivity> {
  private final Provider<Configuration> configurationProvider;

  public SimpleTextActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(SimpleTextActivity instance) {
    // The provider is asked once per injected activity.
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(SimpleTextActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
