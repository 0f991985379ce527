/*
 * Sets EventsListAdapter's configuration field from a Provider. injectMembers fetches one
 * Configuration per call and passes it to the static injectConfiguration, which writes the field
 * directly.
 */
package de.lorletec.ui.events.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;

import javax.inject.Provider;

public final class EventsListAdapter_MembersInjector implements MembersInjector<EventsListAdapter> {
    private final Provider<Configuration> configurationProvider;

    public EventsListAdapter_MembersInjector(Provider<Configuration> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(EventsListAdapter instance) {
        injectConfiguration(instance, configurationProvider.get());
    }


    public static void injectConfiguration(EventsListAdapter instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
