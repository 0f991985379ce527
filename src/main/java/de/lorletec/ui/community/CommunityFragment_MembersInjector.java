/*
 * Fills CommunityFragment's injected Configuration and Settings fields from Dagger providers.
 * injectMembers takes one instance from each provider per call, configuration first, and assigns
 * it straight to the package-visible fields; the static methods each set one field. tintFilterIcon
 * and ensureFilter read these fields, so injection must come before them.
 */
package de.lorletec.ui.community;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class CommunityFragment_MembersInjector implements MembersInjector<CommunityFragment> {

    @Override
    public void injectMembers(final CommunityFragment instance) {
        injectConfiguration(instance, configurationProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectConfiguration(final CommunityFragment instance, final Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectSettings(final CommunityFragment instance, final Settings settings) {
        instance.settings = settings;
    }

    private final Provider<Configuration> configurationProvider;
    private final Provider<Settings> settingsProvider;

    public CommunityFragment_MembersInjector(final Provider<Configuration> configurationProvider, final Provider<Settings> settingsProvider) {
        this.configurationProvider = configurationProvider;
        this.settingsProvider = settingsProvider;
    }
}
