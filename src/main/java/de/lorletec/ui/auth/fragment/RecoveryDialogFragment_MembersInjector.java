/*
 * Sets the configuration field of a RecoveryDialogFragment from its provider, with one get call
 * per injectMembers. The static method assigns the field directly, so the field must stay
 * accessible from this package.
 */
package de.lorletec.ui.auth.fragment;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class RecoveryDialogFragment_MembersInjector implements MembersInjector<RecoveryDialogFragment> {
  private final Provider<Configuration> configurationProvider;

  public RecoveryDialogFragment_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(RecoveryDialogFragment instance) {
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(RecoveryDialogFragment instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
