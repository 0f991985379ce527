package de.lorletec.ui.events;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
    /**
     * Called by Dagger to set the settings field, which must be done before loadEvents reads it
     * with profile filtering enabled.
     */
    public static void injectSettings(EventListFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
