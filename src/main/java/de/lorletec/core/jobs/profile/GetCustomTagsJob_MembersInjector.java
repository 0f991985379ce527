package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

public final class GetCustomTagsJob_MembersInjector implements MembersInjector<GetCustomTagsJob> {
  public static void injectApi(GetCustomTagsJob instance, ProfileService api) {
    instance.api = api;
  }
}
