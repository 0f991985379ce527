/*
 * Dagger injector that fills GymCoursesTabFragment.settings. injectMembers takes one Settings from
 * the provider on each call and hands it to the static injectSettings, which only assigns the
 * field.
 */
package de.lorletec.ui.gyms.tabs;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GymCoursesTabFragment_MembersInjector implements MembersInjector<GymCoursesTabFragment> {
    private final Provider<Settings> settingsProvider;

    public GymCoursesTabFragment_MembersInjector(Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(GymCoursesTabFragment instance) {
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectSettings(GymCoursesTabFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
