package de.lorletec.ui.messages;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Sets the injected Configuration on a ConversationsFragmentLS instance.
 */
public final class ConversationsFragmentLS_MembersInjector implements MembersInjector<ConversationsFragmentLS> {
  public static void injectConfiguration(ConversationsFragmentLS instance, Configuration configuration) {
    instance.configuration = configuration;
  }
}
