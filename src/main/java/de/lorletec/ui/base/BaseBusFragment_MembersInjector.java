package de.lorletec.ui.base;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class BaseBusFragment_MembersInjector implements MembersInjector<BaseBusFragment> {
    public static void injectEventBus(BaseBusFragment instance, EventBus eventBus) {
        // Written by the injector before onStart uses the field, so onStart and onViewCreated
        // assume a non-null bus.
        instance.eventBus = eventBus;
    }
}
