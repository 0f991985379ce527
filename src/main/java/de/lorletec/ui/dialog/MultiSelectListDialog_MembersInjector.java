/*
 * Dagger members injector for MultiSelectListDialog: injectMembers takes a Configuration from its
 * provider and writes it into the configuration field, which onCreateDialog reads.
 */
package de.lorletec.ui.dialog;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class MultiSelectListDialog_MembersInjector implements MembersInjector<MultiSelectListDialog> {
  private final Provider<Configuration> configurationProvider;

  public MultiSelectListDialog_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(MultiSelectListDialog instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  /**
   * Usable on its own to set the field directly.
   */
  public static void injectConfiguration(MultiSelectListDialog instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
