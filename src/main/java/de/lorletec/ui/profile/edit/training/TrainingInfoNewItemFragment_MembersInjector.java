/*
 * Fills the prefs and settings fields of a TrainingInfoNewItemFragment from two providers.
 * injectMembers takes one value from each per call, prefs first, and writes it through a static
 * setter.
 */
package de.lorletec.ui.profile.edit.training;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class TrainingInfoNewItemFragment_MembersInjector implements MembersInjector<TrainingInfoNewItemFragment> {
    private final Provider<Prefs> prefsProvider;

    private final Provider<Settings> settingsProvider;

    public TrainingInfoNewItemFragment_MembersInjector(Provider<Prefs> prefsProvider,
        Provider<Settings> settingsProvider) {
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(TrainingInfoNewItemFragment instance) {
        // onCreate reads prefs, and the save and view-ready code read settings, so both must be
        // set before onCreate runs.
        injectPrefs(instance, prefsProvider.get());
        injectSettings(instance, settingsProvider.get());
    }


    public static void injectPrefs(TrainingInfoNewItemFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectSettings(TrainingInfoNewItemFragment instance, Settings settings) {
        instance.settings = settings;
    }
}
