package de.lorletec.ui.messages;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;

/**
 * Assigns injected dependencies to the base fragment. Each method sets exactly one field, and no
 * other work is done.
 */
public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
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
