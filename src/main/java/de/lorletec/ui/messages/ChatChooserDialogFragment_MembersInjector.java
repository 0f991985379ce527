package de.lorletec.ui.messages;

import dagger.MembersInjector;

import de.lorletec.core.Configuration;
import de.lorletec.core.store.Prefs;

/**
 * Field setters for the fragment's injected Prefs and Configuration.
 */
public final class ChatChooserDialogFragment_MembersInjector implements MembersInjector<ChatChooserDialogFragment> {
    public static void injectPrefs(ChatChooserDialogFragment instance, Prefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectConfiguration(ChatChooserDialogFragment instance, Configuration configuration) {
        instance.configuration = configuration;
    }
}
