package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

public final class GetPoiMembersJob_MembersInjector implements MembersInjector<GetPoiMembersJob> {
  public static void injectService(GetPoiMembersJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
