/*
 * Injects PrettyTime into MagazineDetailsActivity: each injectMembers call takes one value from
 * the provider and hands it to injectPrettyTime, which writes the package-visible prettyTime field
 * directly.
 */
package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class MagazineDetailsActivity_MembersInjector implements MembersInjector<MagazineDetailsActivity> {
    private final Provider<PrettyTime> prettyTimeProvider;

    public MagazineDetailsActivity_MembersInjector(Provider<PrettyTime> prettyTimeProvider) {
        this.prettyTimeProvider = prettyTimeProvider;
    }

    @Override
    public void injectMembers(MagazineDetailsActivity instance) {
        injectPrettyTime(instance, prettyTimeProvider.get());
    }

    public static void injectPrettyTime(MagazineDetailsActivity instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }
}
