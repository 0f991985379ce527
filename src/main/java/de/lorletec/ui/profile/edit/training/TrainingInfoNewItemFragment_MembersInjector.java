package de.lorletec.ui.profile.edit.training;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

/**
 * Sets the fragment's injected fields directly, so they must not be private.
 */
public final class TrainingInfoNewItemFragment_MembersInjector implements MembersInjector<TrainingInfoNewItemFragment> {

    public static void injectPrefs(TrainingInfoNewItemFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectSettings(TrainingInfoNewItemFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
