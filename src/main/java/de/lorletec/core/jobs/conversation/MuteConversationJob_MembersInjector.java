package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class MuteConversationJob_MembersInjector implements MembersInjector<MuteConversationJob> {
  public static void injectApi(MuteConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
