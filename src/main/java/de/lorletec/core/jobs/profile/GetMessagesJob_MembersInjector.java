/*
 * Sets the ConversationService of a GetMessagesJob. injectMembers takes one instance from the
 * provider on each call, and injectConversationService writes it into the job's protected field,
 * which loadData uses to fetch a page of messages.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

import javax.inject.Provider;

public final class GetMessagesJob_MembersInjector implements MembersInjector<GetMessagesJob> {
  private final Provider<ConversationService> conversationServiceProvider;

  public GetMessagesJob_MembersInjector(Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(GetMessagesJob instance) {
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectConversationService(GetMessagesJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
