/*
 * Gives a GetCustomTagsJob its ProfileService. injectMembers reads the provider once per call and
 * injectApi stores the result in the api field, which loadData passes to syncCustomTags.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetCustomTagsJob_MembersInjector implements MembersInjector<GetCustomTagsJob> {
  private final Provider<ProfileService> apiProvider;

  public GetCustomTagsJob_MembersInjector(Provider<ProfileService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(GetCustomTagsJob instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(GetCustomTagsJob instance, ProfileService api) {
    instance.api = api;
  }
}
