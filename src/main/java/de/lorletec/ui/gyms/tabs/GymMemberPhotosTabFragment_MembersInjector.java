package de.lorletec.ui.gyms.tabs;

import dagger.MembersInjector;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Sets the PrettyTime dependency on the fragment.
 */
public final class GymMemberPhotosTabFragment_MembersInjector implements MembersInjector<GymMemberPhotosTabFragment> {
    public static void injectPrettyTime(GymMemberPhotosTabFragment instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }
}
