/*
 * Dagger MembersInjector that sets the conversationService field of a ChangeUserStatusJob, calling
 * the provider's get once for each injectMembers call. The field is protected, so this class has
 * to stay in the job's package to reach it.
 */
package de.lorletec.core.jobs.conversation;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

import javax.inject.Provider;

public final class ChangeUserStatusJob_MembersInjector implements MembersInjector<ChangeUserStatusJob> {
  private final Provider<ConversationService> conversationServiceProvider;

  public ChangeUserStatusJob_MembersInjector(Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(ChangeUserStatusJob instance) {
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectConversationService(ChangeUserStatusJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
