/*
 * Sets the two injected fields of a GetProfileActivitiesJob. On each call, injectMembers draws a
 * ProfileService and a Settings from their providers and writes them through injectService and
 * injectSettings. The service must be in place before loadData, which calls it on every path.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetProfileActivitiesJob_MembersInjector implements MembersInjector<GetProfileActivitiesJob> {
  private final Provider<ProfileService> serviceProvider;

  private final Provider<Settings> settingsProvider;

  public GetProfileActivitiesJob_MembersInjector(Provider<ProfileService> serviceProvider,
      Provider<Settings> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetProfileActivitiesJob instance) {
    injectService(instance, serviceProvider.get());
    // Each call sets a separate field, so the order of these two lines does not matter.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectService(GetProfileActivitiesJob instance, ProfileService service) {
    instance.profileService = service;
  }

  public static void injectSettings(GetProfileActivitiesJob instance, Settings settings) {
    instance.settings = settings;
  }
}
