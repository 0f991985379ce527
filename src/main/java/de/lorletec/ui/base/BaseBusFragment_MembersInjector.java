/*
 * Copies an EventBus into a BaseBusFragment's eventBus field: injectMembers asks the provider for
 * one on every call and passes it to the static injectEventBus, which can also be called directly
 * with a given bus.
 */
package de.lorletec.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseBusFragment_MembersInjector implements MembersInjector<BaseBusFragment> {
    private final Provider<EventBus> eventBusProvider;

    public BaseBusFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(BaseBusFragment instance) {
        injectEventBus(instance, eventBusProvider.get());
    }

    public static void injectEventBus(BaseBusFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
