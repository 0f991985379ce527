/*
 * Implements Dagger's MembersInjector for PlaylistsDetailsActivity. It sets the activity's
 * PusherClient field, pusherClient8, from a provider each time it injects.
 */
package de.lorletec.ui.playlists;

import dagger.MembersInjector;

import de.lorletec.core.pusher.PusherClient;

import javax.inject.Provider;

/**
 * Dagger injector for PlaylistsDetailsActivity's own field; the details and base activity fields
 * come from their own injectors.
 */
public final class PlaylistsDetailsActivity_MembersInjector implements MembersInjector<PlaylistsDetailsActivity> {
  private final Provider<PusherClient> pusherClientProvider;

  public PlaylistsDetailsActivity_MembersInjector(Provider<PusherClient> pusherClientProvider) {
    this.pusherClientProvider = pusherClientProvider;
  }

  @Override
  public void injectMembers(PlaylistsDetailsActivity instance) {
    // Takes a new get() from the provider on every injection.
    injectPusherClient(instance, pusherClientProvider.get());
  }

  /**
   * Writes to the field pusherClient8, so the name to use when changing the field is
   * pusherClient8.
   */
  public static void injectPusherClient(PlaylistsDetailsActivity instance, PusherClient pusherClient) {
    instance.pusherClient8 = pusherClient;
  }
}
