/*
 * Supplies PhotomissionService instances. Each get call asks the PhotomissionApi provider for a
 * value and builds a new service from it, so no service is reused. create makes a factory from a
 * provider, and newInstance skips the provider and builds directly.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.api.interfaces.PhotomissionApi;

import javax.inject.Provider;

public final class PhotomissionService_Factory implements Provider {
    private final Provider<PhotomissionApi> photomissionApiProvider;

    public PhotomissionService_Factory(Provider<PhotomissionApi> photomissionApiProvider) {
        this.photomissionApiProvider = photomissionApiProvider;
    }

    @Override
    public PhotomissionService get() {
        return newInstance(photomissionApiProvider.get());
    }

    public static PhotomissionService_Factory create(Provider<PhotomissionApi> photomissionApiProvider) {
        return new PhotomissionService_Factory(photomissionApiProvider);
    }

    public static PhotomissionService newInstance(PhotomissionApi photomissionApi) {
        return new PhotomissionService(photomissionApi);
    }
}
