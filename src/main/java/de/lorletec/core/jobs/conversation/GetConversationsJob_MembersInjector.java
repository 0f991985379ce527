package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class GetConversationsJob_MembersInjector implements MembersInjector<GetConversationsJob> {
  public static void injectApi(GetConversationsJob instance, ConversationApi api) {
    instance.api = api;
  }
}
