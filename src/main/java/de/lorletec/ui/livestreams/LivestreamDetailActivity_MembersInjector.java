/*
 * Dagger members injector: when injectMembers runs, it sets the activity's pusherClient field from
 * its provider.
 */
package de.lorletec.ui.livestreams;

import dagger.MembersInjector;

import de.lorletec.core.pusher.PusherClient;

import javax.inject.Provider;

public final class LivestreamDetailActivity_MembersInjector implements MembersInjector<LivestreamDetailActivity> {
  private final Provider<PusherClient> pusherClientProvider;

  public LivestreamDetailActivity_MembersInjector(Provider<PusherClient> pusherClientProvider) {
    this.pusherClientProvider = pusherClientProvider;
  }

  @Override
  public void injectMembers(LivestreamDetailActivity instance) {
    // Asks the provider for a value on every call; whether that is the same instance depends on
    // the provider's binding.
    injectPusherClient(instance, pusherClientProvider.get());
  }

  public static void injectPusherClient(LivestreamDetailActivity instance, PusherClient pusherClient) {
    instance.pusherClient = pusherClient;
  }
}
