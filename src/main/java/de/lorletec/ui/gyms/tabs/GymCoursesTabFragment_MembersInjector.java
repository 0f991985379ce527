package de.lorletec.ui.gyms.tabs;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

/**
 * Sets the Settings dependency on the fragment.
 */
public final class GymCoursesTabFragment_MembersInjector implements MembersInjector<GymCoursesTabFragment> {
    public static void injectSettings(GymCoursesTabFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
