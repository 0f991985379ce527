/*
 * Supplies a ProfilesAdapter's glideUtils field. injectMembers takes one instance from the
 * provider on each call and hands it to the static setter, which writes the package-visible field
 * directly and can also be called on its own.
 */
package de.lorletec.ui.home.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class ProfilesAdapter_MembersInjector implements MembersInjector<ProfilesAdapter> {
    private final Provider<GlideUtils> glideUtilsProvider;

    public ProfilesAdapter_MembersInjector(Provider<GlideUtils> glideUtilsProvider) {
        this.glideUtilsProvider = glideUtilsProvider;
    }

    @Override
    public void injectMembers(ProfilesAdapter instance) {
        injectGlideUtils(instance, glideUtilsProvider.get());
    }


    public static void injectGlideUtils(ProfilesAdapter profilesAdapter, GlideUtils glideUtils) {
        profilesAdapter.glideUtils = glideUtils;
    }
}
