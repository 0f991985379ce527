/*
 * Dagger injector that fills GymMemberPhotosTabFragment.prettyTime. injectMembers fetches a
 * PrettyTime from the provider each time and passes it to the static injectPrettyTime, which only
 * sets the field.
 */
package de.lorletec.ui.gyms.tabs;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class GymMemberPhotosTabFragment_MembersInjector implements MembersInjector<GymMemberPhotosTabFragment> {
    private final Provider<PrettyTime> prettyTimeProvider;

    public GymMemberPhotosTabFragment_MembersInjector(Provider<PrettyTime> prettyTimeProvider) {
        this.prettyTimeProvider = prettyTimeProvider;
    }

    @Override
    public void injectMembers(GymMemberPhotosTabFragment instance) {
        injectPrettyTime(instance, prettyTimeProvider.get());
    }

    public static void injectPrettyTime(GymMemberPhotosTabFragment instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }
}
