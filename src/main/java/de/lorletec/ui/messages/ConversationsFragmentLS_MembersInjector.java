/*
 * A Dagger members injector that copies a Configuration from its provider into the fragment's
 * configuration field.
 */
package de.lorletec.ui.messages;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class ConversationsFragmentLS_MembersInjector implements MembersInjector<ConversationsFragmentLS> {
  private final Provider<Configuration> configurationProvider;

  public ConversationsFragmentLS_MembersInjector(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public void injectMembers(ConversationsFragmentLS instance) {
    // Calls the provider on each injection, so the provider's scope decides whether instances are
    // shared.
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectConfiguration(ConversationsFragmentLS instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
