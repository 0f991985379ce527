/*
 * Fills CommunityFilterActivity's injected Settings and Configuration fields from Dagger
 * providers. injectMembers takes one instance from each provider per call, configuration first,
 * and writes it straight into the package-visible fields; the static inject methods set a single
 * field each. styleViews and readFilterFromViews read these fields, so injection must come before
 * them.
 */
package de.lorletec.ui.community;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class CommunityFilterActivity_MembersInjector implements MembersInjector<CommunityFilterActivity> {

    @Override
    public void injectMembers(final CommunityFilterActivity instance) {
        injectConfiguration(instance, configurationProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectConfiguration(final CommunityFilterActivity instance, final Configuration configuration) {
        instance.configuration = configuration;
    }

    public static void injectSettings(final CommunityFilterActivity instance, final Settings settings) {
        instance.settings = settings;
    }

    private final Provider<Settings> settingsProvider;
    private final Provider<Configuration> configurationProvider;

    public CommunityFilterActivity_MembersInjector(final Provider<Configuration> configurationProvider, final Provider<Settings> settingsProvider) {
        this.configurationProvider = configurationProvider;
        this.settingsProvider = settingsProvider;
    }
}
