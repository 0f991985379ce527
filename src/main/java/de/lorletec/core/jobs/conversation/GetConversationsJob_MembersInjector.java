/*
 * Dagger MembersInjector that sets the api field of a GetConversationsJob, calling the provider's
 * get once for each injectMembers call.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class GetConversationsJob_MembersInjector implements MembersInjector<GetConversationsJob> {
  private final Provider<ConversationApi> apiProvider;

  public GetConversationsJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetConversationsJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetConversationsJob instance, ConversationApi api) {
    instance.api = api;
  }
}
