/*
 * Sets CompleteProfileActivity's two injected fields, settings and pusherClient3, from Dagger
 * providers. injectMembers fetches one instance from each provider per call; whether instances are
 * shared depends on the provider's scope.
 */
package de.lorletec.ui.auth;

import dagger.MembersInjector;

import de.lorletec.core.db.Settings;
import de.lorletec.core.pusher.PusherClient;

import javax.inject.Provider;

public final class CompleteProfileActivity_MembersInjector
    implements MembersInjector<CompleteProfileActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<PusherClient> pusherClient3Provider;

  public CompleteProfileActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<PusherClient> pusherClient3Provider) {
    this.settingsProvider = settingsProvider;
    this.pusherClient3Provider = pusherClient3Provider;
  }

  @Override
  public void injectMembers(CompleteProfileActivity instance) {
    // Settings is assigned before the pusher client, although neither assignment reads the other.
    injectSettings(instance, settingsProvider.get());
    injectPusherClient(instance, pusherClient3Provider.get());
  }

  public static void injectSettings(CompleteProfileActivity instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectPusherClient(CompleteProfileActivity instance, PusherClient pusherClient3) {
    instance.pusherClient3 = pusherClient3;
  }
}
