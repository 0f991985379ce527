/*
 * Assigns the ConversationApi field of a CreateConversationJob from its Provider. A fresh value is
 * fetched on each injectMembers call, and injectApi lets callers set the field directly.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class CreateConversationJob_MembersInjector implements MembersInjector<CreateConversationJob> {
  @Override
  public void injectMembers(CreateConversationJob instance) {
    // One provider lookup per injection; the job has no other injected fields.
    injectApi(instance, apiProvider.get());
  }

  private final Provider<ConversationApi> apiProvider;

  public CreateConversationJob_MembersInjector(Provider<ConversationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CreateConversationJob> create(Provider<ConversationApi> apiProvider
      ) {
    return new CreateConversationJob_MembersInjector(apiProvider);
  }

  public static void injectApi(CreateConversationJob instance, ConversationApi api) {
    instance.api = api;
  }
}
