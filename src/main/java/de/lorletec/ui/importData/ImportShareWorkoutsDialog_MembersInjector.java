/*
 * Sets the settings field of ImportShareWorkoutsDialog from its provider when injectMembers runs;
 * injectSettings assigns the field directly and can also be called on its own.
 */
package de.lorletec.ui.importData;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class ImportShareWorkoutsDialog_MembersInjector implements MembersInjector<ImportShareWorkoutsDialog> {
    private final Provider<Settings> settingsProvider;

    public ImportShareWorkoutsDialog_MembersInjector(Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(ImportShareWorkoutsDialog instance) {
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectSettings(ImportShareWorkoutsDialog instance, Settings settings) {
        instance.settings = settings;
    }
}
