/*
 * Supplies PhotosService instances. get takes a PhotosApi from the provider on each call and wraps
 * it in a new service, so none is cached. create builds the factory and newInstance builds the
 * service directly.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotosApi;

import javax.inject.Provider;

public final class PhotosService_Factory implements Provider {
    private final Provider<PhotosApi> apiProvider;

    public PhotosService_Factory(Provider<PhotosApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public PhotosService get() {
        return newInstance(apiProvider.get());
    }

    public static PhotosService_Factory create(Provider<PhotosApi> apiProvider) {
        return new PhotosService_Factory(apiProvider);
    }

    public static PhotosService newInstance(PhotosApi api) {
        return new PhotosService(api);
    }
}
