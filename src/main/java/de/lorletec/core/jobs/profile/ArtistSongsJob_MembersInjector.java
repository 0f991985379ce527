/*
 * Sets ArtistSongsJob's profileService field for Dagger. injectMembers takes a fresh instance from
 * the provider on each call, while the static injectProfileService assigns an instance the caller
 * supplies.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class ArtistSongsJob_MembersInjector implements MembersInjector<ArtistSongsJob> {
  private final Provider<ProfileService> profileServiceProvider;

  public ArtistSongsJob_MembersInjector(
      Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public void injectMembers(ArtistSongsJob instance) {
    instance.profileService = profileServiceProvider.get();
  }

  public static void injectProfileService(ArtistSongsJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
