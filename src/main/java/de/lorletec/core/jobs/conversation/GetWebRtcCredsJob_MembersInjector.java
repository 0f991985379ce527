/*
 * Dagger MembersInjector that sets the api field of a GetWebRtcCredsJob, calling the provider's
 * get once for each injectMembers call.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class GetWebRtcCredsJob_MembersInjector implements MembersInjector<GetWebRtcCredsJob> {
  private final Provider<ConversationApi> apiProvider;

  public GetWebRtcCredsJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetWebRtcCredsJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetWebRtcCredsJob instance, ConversationApi api) {
    instance.api = api;
  }
}
