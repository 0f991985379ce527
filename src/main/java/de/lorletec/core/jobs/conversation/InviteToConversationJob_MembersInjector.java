package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

/**
 * Sets the injected ConversationService on the job.
 */
public final class InviteToConversationJob_MembersInjector implements MembersInjector<InviteToConversationJob> {
  public static void injectConversationService(InviteToConversationJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
