/*
 * Fills the settings and web utils fields of MembershipAdapter from Dagger providers, settings
 * first. injectMembers takes a value from each provider on every call, and the static setters each
 * write one field and can be used alone.
 */
package de.lorletec.ui.profile.edit.adapters;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class MembershipAdapter_MembersInjector implements MembersInjector<MembershipAdapter> {
    private final Provider<Settings> settingsProvider;

    private final Provider<WebUtils> webUtilsProvider;

    public MembershipAdapter_MembersInjector(Provider<Settings> settingsProvider,
        Provider<WebUtils> webUtilsProvider) {
        this.settingsProvider = settingsProvider;
        this.webUtilsProvider = webUtilsProvider;
    }

    /**
     * Both fields are set in place on the given instance; nothing is returned.
     */
    @Override
    public void injectMembers(MembershipAdapter instance) {
        injectSettings(instance, settingsProvider.get());
        injectWebUtils(instance, webUtilsProvider.get());
    }


    public static void injectSettings(MembershipAdapter instance, Settings settings) {
        instance.settings = settings;
    }

    public static void injectWebUtils(MembershipAdapter instance, WebUtils webUtils) {
        instance.webUtils = webUtils;
    }
}
