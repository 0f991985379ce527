/*
 * Hands a GetMembershipJob its two dependencies. On each call, injectMembers draws a
 * ProfileService and a Settings from their providers and stores them through injectApi and
 * injectSettings. Both must be set before loadData, which reads settings.profileId and calls api.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.Settings;

import javax.inject.Provider;

public final class GetMembershipJob_MembersInjector implements MembersInjector<GetMembershipJob> {
  private final Provider<ProfileService> apiProvider;

  private final Provider<Settings> settingsProvider;

  public GetMembershipJob_MembersInjector(Provider<ProfileService> apiProvider,
      Provider<Settings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(GetMembershipJob instance) {
    injectApi(instance, apiProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectApi(GetMembershipJob instance, ProfileService api) {
    instance.api = api;
  }

  public static void injectSettings(GetMembershipJob instance, Settings settings) {
    instance.settings = settings;
  }
}
