/*
 * Fills the three @Inject fields of EditProfileMainListAdapter from Dagger providers.
 * injectMembers takes a value from each provider in turn (auth data store, then settings, then
 * prefs) and writes it through a static setter. The setters can also be called alone to set a
 * single field.
 */
package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class EditProfileMainListAdapter_MembersInjector implements MembersInjector<EditProfileMainListAdapter> {
    private final Provider<AuthDataStore> authDataStoreProvider;

    private final Provider<Settings> settingsProvider;

    private final Provider<Prefs> prefsProvider;

    public EditProfileMainListAdapter_MembersInjector(Provider<AuthDataStore> authDataStoreProvider,
        Provider<Settings> settingsProvider, Provider<Prefs> prefsProvider) {
        this.authDataStoreProvider = authDataStoreProvider;
        this.settingsProvider = settingsProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Each call asks every provider again, so the providers' scoping decides whether separate
     * adapters share the same objects.
     */
    @Override
    public void injectMembers(EditProfileMainListAdapter instance) {
        injectAuthDataStore(instance, authDataStoreProvider.get());
        injectSettings(instance, settingsProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }


    public static void injectAuthDataStore(EditProfileMainListAdapter instance, AuthDataStore authDataStore) {
        instance.authDataStore = authDataStore;
    }

    public static void injectSettings(EditProfileMainListAdapter instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectPrefs(EditProfileMainListAdapter instance, Prefs prefs) {
        instance.prefs = prefs;
    }

}
