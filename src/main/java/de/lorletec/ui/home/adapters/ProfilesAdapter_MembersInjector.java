package de.lorletec.ui.home.adapters;

import dagger.MembersInjector;

import de.lorletec.core.glide.GlideUtils;

public final class ProfilesAdapter_MembersInjector implements MembersInjector<ProfilesAdapter> {

    /**
     * Field setter called by Dagger; the target is not null-checked.
     */
    public static void injectGlideUtils(ProfilesAdapter profilesAdapter, GlideUtils glideUtils) {
        profilesAdapter.glideUtils = glideUtils;
    }
}
