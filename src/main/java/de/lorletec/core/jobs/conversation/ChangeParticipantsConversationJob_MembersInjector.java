/*
 * Dagger MembersInjector that sets the api field of a ChangeParticipantsConversationJob, calling
 * the provider's get once for each injectMembers call.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class ChangeParticipantsConversationJob_MembersInjector implements MembersInjector<ChangeParticipantsConversationJob> {
  private final Provider<ConversationApi> apiProvider;

  public ChangeParticipantsConversationJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(ChangeParticipantsConversationJob instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * The static form writes the field directly, so a caller can inject an instance it already
   * holds.
   */
  public static void injectApi(ChangeParticipantsConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
