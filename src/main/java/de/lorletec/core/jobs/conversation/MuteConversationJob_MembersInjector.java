/*
 * Dagger MembersInjector that sets the api field of a MuteConversationJob, calling the provider's
 * get once for each injectMembers call.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class MuteConversationJob_MembersInjector implements MembersInjector<MuteConversationJob> {
  private final Provider<ConversationApi> apiProvider;

  public MuteConversationJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(MuteConversationJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(MuteConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
