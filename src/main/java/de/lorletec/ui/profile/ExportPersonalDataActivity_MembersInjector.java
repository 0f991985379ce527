/*
 * Sets ExportPersonalDataActivity's single @Inject field, configuration: injectMembers takes one
 * value from the provider per call and passes it to the static method, which assigns the field
 * directly.
 */
package de.lorletec.ui.profile;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class ExportPersonalDataActivity_MembersInjector implements MembersInjector<ExportPersonalDataActivity> {
  private final Provider<Configuration> configurationProvider;

  public ExportPersonalDataActivity_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ExportPersonalDataActivity instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(ExportPersonalDataActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
