package de.lorletec.ui.messages.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;

public final class MemberSelectionAdapter_MembersInjector implements MembersInjector<MemberSelectionAdapter> {

    public static void injectConfiguration(MemberSelectionAdapter adapter, Configuration configuration) {
        adapter.configuration = configuration;
    }

    public static void injectGlideUtils(MemberSelectionAdapter adapter, GlideUtils glideUtils) {
        adapter.glideUtils = glideUtils;
    }
}
