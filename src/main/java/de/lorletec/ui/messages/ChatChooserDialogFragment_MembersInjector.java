/*
 * Fills ChatChooserDialogFragment's prefs and configuration fields from providers, prefs first. It
 * must run before the fragment reads configuration in onViewReady, in onImageClick or through the
 * upload dialog.
 */
package de.lorletec.ui.messages;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ChatChooserDialogFragment_MembersInjector implements MembersInjector<ChatChooserDialogFragment> {
    private final Provider<Prefs> prefsProvider;

    private final Provider<Configuration> configurationProvider;

    public ChatChooserDialogFragment_MembersInjector(Provider<Prefs> prefsProvider,
        Provider<Configuration> configurationProvider) {
        this.prefsProvider = prefsProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(ChatChooserDialogFragment instance) {
        // A value is taken from each provider on every call, with no caching in this class.
        injectPrefs(instance, prefsProvider.get());
        injectConfiguration(instance, configurationProvider.get());
    }

    public static void injectPrefs(ChatChooserDialogFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    /**
     * Writes the field directly, so configuration must stay accessible from this package.
     */
    public static void injectConfiguration(ChatChooserDialogFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
