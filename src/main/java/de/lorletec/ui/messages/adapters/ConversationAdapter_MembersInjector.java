package de.lorletec.ui.messages.adapters;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class ConversationAdapter_MembersInjector implements MembersInjector<ConversationAdapter> {
    private final Provider<PrettyTime> prettyTimeProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<GlideUtils> glideUtilsProvider;

    private final Provider<Configuration> configurationProvider;

    public ConversationAdapter_MembersInjector(Provider<PrettyTime> prettyTimeProvider, Provider<Prefs> prefsProvider,
        Provider<GlideUtils> glideUtilsProvider, Provider<Configuration> configurationProvider) {
        this.prettyTimeProvider = prettyTimeProvider;
        this.prefsProvider = prefsProvider;
        this.glideUtilsProvider = glideUtilsProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(ConversationAdapter instance) {
        injectPrettyTime(instance, prettyTimeProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectGlideUtils(instance, glideUtilsProvider.get());
        injectConfiguration(instance, configurationProvider.get());
    }

    public static void injectPrettyTime(ConversationAdapter instance, PrettyTime prettyTime) {
        instance.prettyTime = prettyTime;
    }

    public static void injectPrefs(ConversationAdapter instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectGlideUtils(ConversationAdapter instance, GlideUtils glideUtils) {
        instance.glideUtils = glideUtils;
    }

    public static void injectConfiguration(ConversationAdapter instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
