package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

/**
 * Sets the injected ConversationService on the job.
 */
public final class ChangeUserStatusJob_MembersInjector implements MembersInjector<ChangeUserStatusJob> {
  public static void injectConversationService(ChangeUserStatusJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
