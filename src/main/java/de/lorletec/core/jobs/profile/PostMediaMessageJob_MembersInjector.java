/*
 * Sets PostMediaMessageJob's conversationService from a Provider: injectMembers calls get() once
 * per call and passes the value to the static setter, which can also assign a chosen instance on
 * its own.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

import javax.inject.Provider;

public final class PostMediaMessageJob_MembersInjector implements MembersInjector<PostMediaMessageJob> {
  private final Provider<ConversationService> conversationServiceProvider;

  public PostMediaMessageJob_MembersInjector(Provider<ConversationService> conversationServiceProvider) {
    this.conversationServiceProvider = conversationServiceProvider;
  }

  @Override
  public void injectMembers(PostMediaMessageJob instance) {
    injectConversationService(instance, conversationServiceProvider.get());
  }

  public static void injectConversationService(PostMediaMessageJob instance,
      ConversationService conversationService) {
    instance.conversationService = conversationService;
  }
}
