/*
 * Dagger MembersInjector that sets the api field of a GetConversationJob, calling the provider's
 * get once for each injectMembers call.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class GetConversationJob_MembersInjector implements MembersInjector<GetConversationJob> {
  private final Provider<ConversationApi> apiProvider;

  public GetConversationJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetConversationJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
