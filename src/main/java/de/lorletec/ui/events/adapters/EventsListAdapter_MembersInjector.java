package de.lorletec.ui.events.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

/**
 * Sets the injected configuration field on an adapter instance.
 */
public final class EventsListAdapter_MembersInjector implements MembersInjector<EventsListAdapter> {

    public static void injectConfiguration(EventsListAdapter instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
