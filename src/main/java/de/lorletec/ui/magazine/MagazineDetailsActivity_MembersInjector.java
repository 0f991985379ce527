package de.lorletec.ui.magazine;

import dagger.MembersInjector;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Sets the injected PrettyTime, which formats the event dates on this screen.
 */
public final class MagazineDetailsActivity_MembersInjector implements MembersInjector<MagazineDetailsActivity> {
    public static void injectPrettyTime(MagazineDetailsActivity instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }
}
