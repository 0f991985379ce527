package de.lorletec.core.jobs.photos;

import dagger.MembersInjector;

import de.lorletec.core.api.service.PhotosService;

/**
 * Dagger injector that writes the transient photosService field.
 */
public final class GetPhotosListJob_MembersInjector implements MembersInjector<GetPhotosListJob> {
  public static void injectPhotosService(GetPhotosListJob instance, PhotosService photosService) {
    instance.photosService = photosService;
  }
}
