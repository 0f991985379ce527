/*
 * Dagger MembersInjector that sets the api field of a PingedConversationJob, calling the
 * provider's get once for each injectMembers call.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class PingedConversationJob_MembersInjector implements MembersInjector<PingedConversationJob> {
  private final Provider<ConversationApi> apiProvider;

  public PingedConversationJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(PingedConversationJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PingedConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
