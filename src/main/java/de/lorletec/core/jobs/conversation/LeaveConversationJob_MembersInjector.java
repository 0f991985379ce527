/*
 * Dagger MembersInjector that sets the conversationService field of a LeaveConversationJob,
 * calling the provider's get once for each injectMembers call. The static method lets a caller
 * inject an instance it already holds.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

import javax.inject.Provider;

public final class LeaveConversationJob_MembersInjector implements MembersInjector<LeaveConversationJob> {
  private final Provider<ConversationService> conversationServiceProvider;

  public LeaveConversationJob_MembersInjector(Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(LeaveConversationJob instance) {
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectConversationService(LeaveConversationJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
