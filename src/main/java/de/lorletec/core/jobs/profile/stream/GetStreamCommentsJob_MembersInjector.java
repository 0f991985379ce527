/*
 * Sets the injected PrettyTime and ProfileService on a GetStreamCommentsJob by assigning its
 * package-visible fields. injectMembers takes a value from each provider on every call, PrettyTime
 * first and then ProfileService. Each static inject method can also be called alone to set just
 * one field. The constructor's null checks are assert statements, so they run only when assertions
 * are enabled.
 */
package de.lorletec.core.jobs.profile.stream;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class GetStreamCommentsJob_MembersInjector implements MembersInjector<GetStreamCommentsJob> {
  @Override
  public void injectMembers(GetStreamCommentsJob instance) {
    injectPrettyTime(instance, prettyTimeProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
  }

  private final Provider<PrettyTime> prettyTimeProvider;

  private final Provider<ProfileService> profileServiceProvider;

  public GetStreamCommentsJob_MembersInjector(Provider<PrettyTime> prettyTimeProvider,
      Provider<ProfileService> profileServiceProvider) {
    assert prettyTimeProvider != null;
    this.prettyTimeProvider = prettyTimeProvider;
    assert profileServiceProvider != null;
    this.profileServiceProvider = profileServiceProvider;
  }

  public static void injectPrettyTime(GetStreamCommentsJob instance, PrettyTime prettyTime) {
    instance.prettyTime = prettyTime;
  }

  public static void injectProfileService(
      GetStreamCommentsJob instance, ProfileService profileService) {
    instance.profileService = profileService;
  }
}
