package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi, stored in a field named conversationService.
 */
public final class GetLatestMessageForEachConversationJob_MembersInjector implements MembersInjector<GetLatestMessageForEachConversationJob> {
  public static void injectConversationService(GetLatestMessageForEachConversationJob instance,
      ConversationApi conversationService) {
    instance.conversationService = conversationService;
  }
}
