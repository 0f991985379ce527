package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

/**
 * Sets the injected ConversationService on the job.
 */
public final class LeaveConversationJob_MembersInjector implements MembersInjector<LeaveConversationJob> {
  public static void injectConversationService(LeaveConversationJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
