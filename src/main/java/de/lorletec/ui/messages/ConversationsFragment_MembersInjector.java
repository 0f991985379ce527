/*
 * A Dagger members injector for the base conversations fragment. injectMembers fills settings,
 * prefs and pusherClient, each from its own provider. The static per-field methods can be called
 * without an injector instance, which allows one field to be set on its own.
 */
package de.lorletec.ui.messages;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;

import javax.inject.Provider;

public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PusherClient> pusherClientProvider;

  public ConversationsFragment_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Prefs> prefsProvider, Provider<PusherClient> pusherClientProvider) {
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.pusherClientProvider = pusherClientProvider;
  }

  @Override
  public void injectMembers(ConversationsFragment instance) {
    // Each provider's get() runs once per injection, in this order: settings, prefs, then
    // pusherClient.
    injectSettings(instance, settingsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectPusherClient(instance, pusherClientProvider.get());
  }

  public static void injectSettings(ConversationsFragment instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPrefs(ConversationsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectPusherClient(ConversationsFragment instance, PusherClient pusherClient) {
    instance.pusherClient = pusherClient;
  }
}
