/*
 * Dagger MembersInjector that sets the conversationService field of a
 * GetLatestMessageForEachConversationJob, a field typed as ConversationApi, calling the provider's
 * get once for each injectMembers call. The static method lets a caller inject an instance it
 * already holds.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class GetLatestMessageForEachConversationJob_MembersInjector implements MembersInjector<GetLatestMessageForEachConversationJob> {
  private final Provider<ConversationApi> conversationServiceProvider;

  public GetLatestMessageForEachConversationJob_MembersInjector(Provider<ConversationApi> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(GetLatestMessageForEachConversationJob instance) {
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectConversationService(GetLatestMessageForEachConversationJob instance,
      ConversationApi conversationService) {
    instance.conversationService = conversationService;
  }
}
