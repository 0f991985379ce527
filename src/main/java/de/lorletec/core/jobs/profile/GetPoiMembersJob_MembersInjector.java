/*
 * Sets the ProfileService of a GetPoiMembersJob. injectMembers takes one instance from
 * serviceProvider on each call, and injectService stores it in profileService, which every branch
 * of loadData uses.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class GetPoiMembersJob_MembersInjector implements MembersInjector<GetPoiMembersJob> {
  private final Provider<ProfileService> serviceProvider;

  public GetPoiMembersJob_MembersInjector(Provider<ProfileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(GetPoiMembersJob instance) {
    injectService(instance, serviceProvider.get());
  }

  public static void injectService(GetPoiMembersJob instance, ProfileService service) {
    instance.profileService = service;
  }
}
