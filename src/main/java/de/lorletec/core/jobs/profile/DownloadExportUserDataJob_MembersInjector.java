/*
 * Fills the ProfileService and ApiFactory fields of a DownloadExportUserDataJob from their
 * Providers. Each injectMembers call fetches one value from each, first the service, then the
 * factory. create and the constructor only store the providers, and each static inject method sets
 * one field.
 */
package de.lorletec.core.jobs.profile;

import dagger.MembersInjector;

import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.api.service.ProfileService;

import javax.inject.Provider;

public final class DownloadExportUserDataJob_MembersInjector implements MembersInjector<DownloadExportUserDataJob> {
  @Override
  public void injectMembers(DownloadExportUserDataJob instance) {
    injectProfileService(instance, profileServiceProvider.get());
    // Both fields are transient on the job, so injection is needed for every instance.
    injectApiFactory(instance, apiFactoryProvider.get());
  }

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public DownloadExportUserDataJob_MembersInjector(Provider<ProfileService> profileServiceProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    this.profileServiceProvider = profileServiceProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  public static MembersInjector<DownloadExportUserDataJob> create(
      Provider<ProfileService> profileServiceProvider, Provider<ApiFactory> apiFactoryProvider) {
    return new DownloadExportUserDataJob_MembersInjector(profileServiceProvider, apiFactoryProvider);
  }

  public static void injectProfileService(DownloadExportUserDataJob instance,
      ProfileService profileService) {
    instance.profileService = profileService;
  }

  public static void injectApiFactory(DownloadExportUserDataJob instance, ApiFactory apiFactory) {
    instance.apiFactory = apiFactory;
  }
}
