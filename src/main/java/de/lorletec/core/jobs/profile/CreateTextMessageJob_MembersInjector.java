/*
 * Fills the ConversationService field of a CreateTextMessageJob from a Provider. injectMembers
 * calls get once per job. create only wraps the provider in a new injector, and
 * injectConversationService sets the field directly.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

import javax.inject.Provider;

public final class CreateTextMessageJob_MembersInjector implements MembersInjector<CreateTextMessageJob> {
  @Override
  public void injectMembers(CreateTextMessageJob instance) {
    // The service must be in place before loadData, which uses it on every run.
    injectConversationService(instance, conversationServiceProvider.get());
  }

  private final Provider<ConversationService> conversationServiceProvider;

  public CreateTextMessageJob_MembersInjector(
      Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  public static MembersInjector<CreateTextMessageJob> create(
      Provider<ConversationService> conversationServiceProvider) {
    return new CreateTextMessageJob_MembersInjector(conversationServiceProvider);
  }

  public static void injectConversationService(CreateTextMessageJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
