package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class MarkMessageAsReadJob_MembersInjector implements MembersInjector<MarkMessageAsReadJob> {
  public static void injectConversationApi(MarkMessageAsReadJob instance,
      ConversationApi conversationApi) {
    instance.conversationApi = conversationApi;
  }
}
