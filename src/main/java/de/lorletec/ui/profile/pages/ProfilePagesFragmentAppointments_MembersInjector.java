package de.lorletec.ui.profile.pages;

import dagger.MembersInjector;

import de.lorletec.utils.WebUtils;

public final class ProfilePagesFragmentAppointments_MembersInjector implements MembersInjector<ProfilePagesFragmentAppointments> {
    /**
     * Field injection for webUtils; it is null until this runs.
     */
    public static void injectWebUtils(ProfilePagesFragmentAppointments instance, WebUtils webUtils) {
        instance.webUtils = webUtils;
    }
}
