package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ConversationService;

/**
 * Dagger members injector; each method assigns one injected dependency to a field of the job.
 */
public final class PostMediaMessageJob_MembersInjector implements MembersInjector<PostMediaMessageJob> {
  public static void injectConversationService(PostMediaMessageJob instance,
      ConversationService conversationService) {
    // Writes the field directly, so it must stay non-private in the same package.
    instance.conversationService = conversationService;
  }
}
