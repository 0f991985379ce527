/*
 * Fills the appointments page's injected WebUtils field from a provider. injectMembers fetches one
 * instance on each call and passes it to the static injectWebUtils, which callers can also use
 * directly to set the field.
 */
package de.lorletec.ui.profile.pages;

import dagger.MembersInjector;

import de.lorletec.utils.WebUtils;

import javax.inject.Provider;

public final class ProfilePagesFragmentAppointments_MembersInjector implements MembersInjector<ProfilePagesFragmentAppointments> {
    private final Provider<WebUtils> webUtilsProvider;

    public ProfilePagesFragmentAppointments_MembersInjector(Provider<WebUtils> webUtilsProvider) {
        this.webUtilsProvider = webUtilsProvider;
    }

    @Override
    public void injectMembers(ProfilePagesFragmentAppointments instance) {
        injectWebUtils(instance, webUtilsProvider.get());
    }

    public static void injectWebUtils(ProfilePagesFragmentAppointments instance, WebUtils webUtils) {
        instance.webUtils = webUtils;
    }
}
