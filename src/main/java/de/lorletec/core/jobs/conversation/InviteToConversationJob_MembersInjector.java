/*
 * Dagger MembersInjector that sets the conversationService field of an InviteToConversationJob,
 * calling the provider's get once for each injectMembers call. The static method lets a caller
 * inject an instance it already holds.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

import javax.inject.Provider;

public final class InviteToConversationJob_MembersInjector implements MembersInjector<InviteToConversationJob> {
  private final Provider<ConversationService> conversationServiceProvider;

  public InviteToConversationJob_MembersInjector(Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(InviteToConversationJob instance) {
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectConversationService(InviteToConversationJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
