package de.lorletec.core.jobs.ds;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.DeviceApi;

import javax.inject.Provider;

public final class DsJoinPlaylistJob_MembersInjector implements MembersInjector<DsJoinPlaylistJob> {
    private final Provider<DeviceApi> apiProvider;

    public DsJoinPlaylistJob_MembersInjector(Provider<DeviceApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(DsJoinPlaylistJob instance) {
        injectApi(instance, apiProvider.get());
    }

    /**
     * Sets the package-private api field used by both the join and leave calls.
     */
    public static void injectApi(DsJoinPlaylistJob job, DeviceApi api) {
        job.api = api;
    }
}
