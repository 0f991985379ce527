package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class PingedConversationJob_MembersInjector implements MembersInjector<PingedConversationJob> {
  public static void injectApi(PingedConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
