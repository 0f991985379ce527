/*
 * Supplies ConversationService objects for injection: each get() takes a ConversationApi from the
 * stored provider and builds a new ConversationService through newInstance. create() is a static
 * shortcut for the constructor, and newInstance can be used with a ready ConversationApi.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.ConversationApi;

import javax.inject.Provider;

public final class ConversationService_Factory implements Provider {
    private final Provider<ConversationApi> conversationApiProvider;

    public ConversationService_Factory(Provider<ConversationApi> provider) {
        this.conversationApiProvider = provider;
    }

    @Override
    public ConversationService get() {
        return newInstance(this.conversationApiProvider.get());
    }

    public static ConversationService_Factory create(Provider<ConversationApi> provider) {
        return new ConversationService_Factory(provider);
    }

    public static ConversationService newInstance(ConversationApi conversationApi) {
        return new ConversationService(conversationApi);
    }
}
