/*
 * Dagger MembersInjector for GetMediaObjectJob. injectMembers obtains an ActivityApi from the
 * provider on every call and sets the job's protected activityApi field through the static
 * injectActivityApi.
 */
package de.lorletec.core.jobs.media;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.ActivityApi;

import javax.inject.Provider;

public final class GetMediaObjectJob_MembersInjector implements MembersInjector<GetMediaObjectJob> {
  @Override
  public void injectMembers(GetMediaObjectJob instance) {
    injectActivityApi(instance, activityApiProvider.get());
  }

  private Provider<ActivityApi> activityApiProvider;

  public GetMediaObjectJob_MembersInjector(Provider<ActivityApi> activityApiProvider) {
    this.activityApiProvider = activityApiProvider;
  }

  public static void injectActivityApi(GetMediaObjectJob instance, ActivityApi activityApi) {
    instance.activityApi = activityApi;
  }
}
