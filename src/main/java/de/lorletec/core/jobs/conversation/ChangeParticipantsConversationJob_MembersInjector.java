package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class ChangeParticipantsConversationJob_MembersInjector implements MembersInjector<ChangeParticipantsConversationJob> {
  public static void injectApi(ChangeParticipantsConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
