package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

/**
 * Sets the injected ConversationApi on the job.
 */
public final class GetWebRtcCredsJob_MembersInjector implements MembersInjector<GetWebRtcCredsJob> {
  public static void injectApi(GetWebRtcCredsJob instance, ConversationApi api) {
    instance.api = api;
  }
}
