/*
 * Fills the two injected fields of a MemberSelectionAdapter from Dagger providers. injectMembers
 * asks each provider for a value at call time and hands it to a static setter that writes the
 * package-visible field directly. The static setters can also be called on their own with ready
 * values.
 */
package de.lorletec.ui.messages.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;

import javax.inject.Provider;

public final class MemberSelectionAdapter_MembersInjector implements MembersInjector<MemberSelectionAdapter> {
    private final Provider<Configuration> configurationProvider;

    private final Provider<GlideUtils> glideUtilsProvider;

    public MemberSelectionAdapter_MembersInjector(Provider<Configuration> configurationProvider,
        Provider<GlideUtils> glideUtilsProvider) {
        this.configurationProvider = configurationProvider;
        this.glideUtilsProvider = glideUtilsProvider;
    }

    @Override
    public void injectMembers(MemberSelectionAdapter instance) {
        // Values are fetched on every injectMembers call, so whether adapters share instances
        // depends on each provider's scope.
        injectConfiguration(instance, configurationProvider.get());
        injectGlideUtils(instance, glideUtilsProvider.get());
    }


    public static void injectConfiguration(MemberSelectionAdapter adapter, Configuration configuration) {
        adapter.configuration = configuration;
    }

    public static void injectGlideUtils(MemberSelectionAdapter adapter, GlideUtils glideUtils) {
        adapter.glideUtils = glideUtils;
    }
}
