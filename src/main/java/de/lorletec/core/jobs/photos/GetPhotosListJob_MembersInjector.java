/*
 * Dagger MembersInjector that sets the photosService field of a GetPhotosListJob from a Provider,
 * calling get once for each injectMembers call.
 */
package de.lorletec.core.jobs.photos;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotosService;

import javax.inject.Provider;

public final class GetPhotosListJob_MembersInjector implements MembersInjector<GetPhotosListJob> {
  private final Provider<PhotosService> photosServiceProvider;

  public GetPhotosListJob_MembersInjector(Provider<PhotosService> photosServiceProvider) {
    this.photosServiceProvider = photosServiceProvider;
  }

  @Override
  public void injectMembers(GetPhotosListJob instance) {
    injectPhotosService(instance, photosServiceProvider.get());
  }

  /**
   * Static setter that assigns the field directly, without needing a provider instance.
   */
  public static void injectPhotosService(GetPhotosListJob instance, PhotosService photosService) {
    instance.photosService = photosService;
  }
}
