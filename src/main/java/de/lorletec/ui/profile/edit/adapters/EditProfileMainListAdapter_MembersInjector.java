package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;

/**
 * Field injector for EditProfileMainListAdapter; it writes the package-visible injected fields
 * directly.
 */
public final class EditProfileMainListAdapter_MembersInjector implements MembersInjector<EditProfileMainListAdapter> {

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
