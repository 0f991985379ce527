/*
 * Dagger members injector that sets the api field of a DsGetPlaylistJob. injectMembers asks the
 * DeviceApi provider once per call and passes the result to injectApi. injectApi writes the
 * package-private field directly.
 */
package de.lorletec.core.jobs.ds;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.DeviceApi;

import javax.inject.Provider;

public final class DsGetPlaylistJob_MembersInjector implements MembersInjector<DsGetPlaylistJob> {
    private final Provider<DeviceApi> apiProvider;

    public DsGetPlaylistJob_MembersInjector(Provider<DeviceApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(DsGetPlaylistJob instance) {
        injectApi(instance, apiProvider.get());
    }

    public static void injectApi(DsGetPlaylistJob job, DeviceApi api) {
        job.api = api;
    }
}
