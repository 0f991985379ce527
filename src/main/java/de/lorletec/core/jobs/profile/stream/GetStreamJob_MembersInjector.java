/*
 * Sets the injected PrettyTime and ProfileService on a GetStreamJob by assigning its
 * package-visible fields directly. injectMembers takes a value from each provider on every call,
 * PrettyTime first and then ProfileService. The static inject methods can each set a single field.
 * The constructor's null checks are assert statements, so they run only with assertions enabled.
 */
package de.lorletec.core.jobs.profile.stream;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class GetStreamJob_MembersInjector implements MembersInjector<GetStreamJob> {
  @Override
  public void injectMembers(GetStreamJob instance) {
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public GetStreamJob_MembersInjector(Provider<PrettyTime> prettyTimeProvider,
      Provider<ProfileService> profileServiceProvider) {
    assert prettyTimeProvider != null;
    this.prettyTimeProvider = prettyTimeProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static void injectPrettyTime(GetStreamJob instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectProfileService(GetStreamJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
