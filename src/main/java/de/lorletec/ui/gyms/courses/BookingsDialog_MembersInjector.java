/*
 * Dagger members injector for BookingsDialog: injectMembers asks the provider for a Configuration
 * on each call, and injectConfiguration writes it straight into the dialog's package-private
 * field.
 */
package de.lorletec.ui.gyms.courses;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class BookingsDialog_MembersInjector implements MembersInjector<BookingsDialog> {
  private final Provider<Configuration> configurationProvider;

  public BookingsDialog_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(BookingsDialog instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(BookingsDialog instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
