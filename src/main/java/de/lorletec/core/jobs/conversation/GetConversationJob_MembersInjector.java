package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class GetConversationJob_MembersInjector implements MembersInjector<GetConversationJob> {
  public static void injectApi(GetConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
