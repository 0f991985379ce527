package de.lorletec.core.jobs.ds;

import dagger.MembersInjector;

import de.lorletec.core.api.interfaces.DeviceApi;

public final class DsGetPlaylistJob_MembersInjector implements MembersInjector<DsGetPlaylistJob> {
    /**
     * Sets the package-private api field that loadData calls; the job cannot run without it.
     */
    public static void injectApi(DsGetPlaylistJob job, DeviceApi api) {
        job.api = api;
    }
}
