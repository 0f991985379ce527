/*
 * Sets the fragment's Settings field from a provider. injectMembers asks the provider for a value
 * on each call and passes it to the static injectSettings, which can also be called directly with
 * a ready Settings instance.
 */
package de.lorletec.ui.events;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
    private final Provider<Settings> settingsProvider;

    public EventListFragment_MembersInjector(Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(EventListFragment instance) {
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectSettings(EventListFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
