/*
 * Dagger MembersInjector that sets the conversationApi field of a MarkMessageAsReadJob, calling
 * the provider's get once for each injectMembers call. The static method lets a caller inject an
 * instance it already holds.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class MarkMessageAsReadJob_MembersInjector implements MembersInjector<MarkMessageAsReadJob> {
  private final Provider<ConversationApi> conversationApiProvider;

  public MarkMessageAsReadJob_MembersInjector(Provider<ConversationApi> conversationApiProvider) {
    this.conversationApiProvider = conversationApiProvider;
  }

  @Override
  public void injectMembers(MarkMessageAsReadJob instance) {
    injectConversationApi(instance, conversationApiProvider.get());
  }

  public static void injectConversationApi(MarkMessageAsReadJob instance,
      ConversationApi conversationApi) {
    instance.conversationApi = conversationApi;
  }
}
